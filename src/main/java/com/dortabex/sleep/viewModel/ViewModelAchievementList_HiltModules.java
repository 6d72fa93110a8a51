/*
 * Adds ViewModelAchievementList to Hilt's ViewModel lookup. BindsModule binds the instance into
 * the ViewModel map under the class's fully qualified name, and KeyModule puts the same string
 * into the key set, so both literals must be changed together if the class moves.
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

public final class ViewModelAchievementList_HiltModules {
  private ViewModelAchievementList_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelAchievementList")
    public abstract ViewModel binds(ViewModelAchievementList vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelAchievementList";
    }
  }
}
