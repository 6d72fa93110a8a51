/*
 * Registers ViewModelSettings with Hilt's ViewModel lookup. BindsModule adds the instance to the
 * ViewModel map under its class-name key, and KeyModule adds that same name to the key set.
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
public final class ViewModelSettings_HiltModules {
  private ViewModelSettings_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here must equal the string from KeyModule.provide, so that the map entry and the
     * key-set entry name the same ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelSettings")
    public abstract ViewModel binds(ViewModelSettings vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelSettings";
    }
  }
}
