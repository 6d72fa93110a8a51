/*
 * Makes ViewModelSnoring available through Hilt's ViewModel lookup. BindsModule maps the
 * class-name key to the instance, and KeyModule contributes the same name to the key set.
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

/**
 * Binds the given ViewModel class.
 */
public final class ViewModelSnoring_HiltModules {
  private ViewModelSnoring_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match the string returned by KeyModule.provide exactly, or the map entry
     * and the key set would refer to different ViewModels.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelSnoring")
    public abstract ViewModel binds(ViewModelSnoring vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelSnoring";
    }
  }
}
