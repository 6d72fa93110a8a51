/*
 * Registers ViewModelDataStatistics with Hilt's ViewModel lookup through two modules. BindsModule
 * places the instance in the ViewModel map under the class's fully qualified name, and KeyModule
 * adds the same string to the key set, so both literals must match for the entries to correspond.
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

public final class ViewModelDataStatistics_HiltModules {
  private ViewModelDataStatistics_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dortabex.sleep.viewModel.ViewModelDataStatistics")
    public abstract ViewModel binds(ViewModelDataStatistics vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortabex.sleep.viewModel.ViewModelDataStatistics";
    }
  }
}
