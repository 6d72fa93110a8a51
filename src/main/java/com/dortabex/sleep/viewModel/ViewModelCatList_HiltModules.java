/*
 * Enters ViewModelCatList into Hilt's ViewModel lookup. BindsModule binds the instance into the
 * ViewModel map with the class's full name as key, and KeyModule adds that same string to the key
 * set, so the two literals must remain identical.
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

public final class ViewModelCatList_HiltModules {
  private ViewModelCatList_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelCatList")
    public abstract ViewModel binds(ViewModelCatList vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelCatList";
    }
  }
}
