/*
 * Gives Dagger the ViewModelCatList key string. get() and the static provide() both return
 * KeyModule.provide() after passing it through Preconditions.checkNotNullFromProvides, which
 * throws on null.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelCatList_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelCatList_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelCatList_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single shared factory, created when create() first runs.
   */
  private static final class InstanceHolder {
    private static final ViewModelCatList_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelCatList_HiltModules_KeyModule_ProvideFactory();
  }
}
