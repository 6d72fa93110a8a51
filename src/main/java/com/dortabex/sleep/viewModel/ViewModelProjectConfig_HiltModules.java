/*
 * Hooks ViewModelProjectConfig into Hilt's ViewModel lookup. BindsModule maps the class-name key
 * to the instance, and KeyModule adds the same name to the key set, so both parts describe one
 * ViewModel.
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
public final class ViewModelProjectConfig_HiltModules {
  private ViewModelProjectConfig_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string returned by KeyModule.provide must stay identical, or the two
     * registrations would no longer line up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelProjectConfig")
    public abstract ViewModel binds(ViewModelProjectConfig vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelProjectConfig";
    }
  }
}
