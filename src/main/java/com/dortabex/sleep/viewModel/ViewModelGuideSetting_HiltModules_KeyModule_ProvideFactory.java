/*
 * Exposes the ViewModelGuideSetting key string through Dagger's Factory interface by delegating to
 * KeyModule.provide. A null result is rejected.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelGuideSetting_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so one instance, built when InstanceHolder first loads, is shared
   * by all callers.
   */
  public static ViewModelGuideSetting_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelGuideSetting_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelGuideSetting_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelGuideSetting_HiltModules_KeyModule_ProvideFactory();
  }
}
