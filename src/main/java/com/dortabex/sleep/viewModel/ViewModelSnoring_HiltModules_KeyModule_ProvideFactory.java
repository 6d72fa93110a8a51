/*
 * Delivers the ViewModelSnoring key string through Dagger's Factory interface by calling
 * KeyModule.provide. A null result is rejected.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelSnoring_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so a single instance from InstanceHolder, created on first load, is shared by all
   * callers.
   */
  public static ViewModelSnoring_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelSnoring_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelSnoring_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelSnoring_HiltModules_KeyModule_ProvideFactory();
  }
}
