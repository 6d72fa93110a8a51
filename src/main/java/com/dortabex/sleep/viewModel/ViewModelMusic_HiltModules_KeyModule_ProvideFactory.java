/*
 * Provides the ViewModelMusic key string through Dagger's Factory interface by delegating to
 * KeyModule.provide. A null result is rejected.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelMusic_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * One shared instance, created when InstanceHolder first loads, serves all callers because the
   * factory holds no state.
   */
  public static ViewModelMusic_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelMusic_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelMusic_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelMusic_HiltModules_KeyModule_ProvideFactory();
  }
}
