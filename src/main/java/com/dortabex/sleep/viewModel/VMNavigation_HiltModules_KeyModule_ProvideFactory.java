/*
 * Supplies the VMNavigation key to Dagger. get() calls the static provide(), which takes
 * KeyModule.provide() and rejects a null through Preconditions.checkNotNullFromProvides.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VMNavigation_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VMNavigation_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VMNavigation_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared factory, created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final VMNavigation_HiltModules_KeyModule_ProvideFactory INSTANCE = new VMNavigation_HiltModules_KeyModule_ProvideFactory();
  }
}
