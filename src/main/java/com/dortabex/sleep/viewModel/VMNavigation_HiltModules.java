/*
 * Registers VMNavigation for Hilt's ViewModel lookup. BindsModule maps the instance into the
 * ViewModel map under the class's full name, and KeyModule adds the same string to the key set, so
 * both literals have to change together if the class is renamed or moved.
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

public final class VMNavigation_HiltModules {
  private VMNavigation_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.VMNavigation")
    public abstract ViewModel binds(VMNavigation vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.VMNavigation";
    }
  }
}
