/*
 * Registers VMConcentration with Hilt's ViewModel lookup through two modules. BindsModule puts the
 * instance into the ViewModel map under its fully qualified class name, and KeyModule adds that
 * same name to the key set, so the two string literals must stay identical.
 */
package com.dortabex.sleep.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VMConcentration_HiltModules {
  private VMConcentration_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.VMConcentration")
    public abstract ViewModel binds(VMConcentration vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.VMConcentration";
    }
  }
}
