/*
 * Makes ViewModelGuide reachable through Hilt's ViewModel lookup. BindsModule maps the class-name
 * key to the ViewModelGuide instance, and KeyModule contributes the same name to the set of known
 * keys.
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
public final class ViewModelGuide_HiltModules {
  private ViewModelGuide_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here and the one in KeyModule.provide must match exactly for the two
     * registrations to refer to the same ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelGuide")
    public abstract ViewModel binds(ViewModelGuide vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelGuide";
    }
  }
}
