/*
 * Makes VMNap reachable through Hilt's ViewModel lookup. BindsModule enters the instance into the
 * ViewModel map keyed by its full class name, and KeyModule contributes that same string to the
 * key set, so renaming or moving VMNap means changing both literals together.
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

public final class VMNap_HiltModules {
  private VMNap_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.VMNap")
    public abstract ViewModel binds(VMNap vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.VMNap";
    }
  }
}
