/*
 * Hooks VMSleep into Hilt's ViewModel lookup. BindsModule puts the instance into the ViewModel map
 * keyed by the class's fully qualified name, and KeyModule adds that string to the key set, so
 * both literals must stay equal to that name.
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

public final class VMSleep_HiltModules {
  private VMSleep_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.VMSleep")
    public abstract ViewModel binds(VMSleep vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.VMSleep";
    }
  }
}
