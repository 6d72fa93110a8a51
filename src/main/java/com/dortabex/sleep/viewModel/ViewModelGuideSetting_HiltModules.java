/*
 * Registers ViewModelGuideSetting with Hilt's ViewModel lookup in two halves. BindsModule puts the
 * instance into the ViewModel map under its class-name key, and KeyModule adds that same name to
 * the key set.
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
public final class ViewModelGuideSetting_HiltModules {
  private ViewModelGuideSetting_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string KeyModule.provide returns, or the map entry
     * and the key set would name different ViewModels.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelGuideSetting")
    public abstract ViewModel binds(ViewModelGuideSetting vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelGuideSetting";
    }
  }
}
