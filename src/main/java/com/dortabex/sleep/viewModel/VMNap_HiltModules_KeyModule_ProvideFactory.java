/*
 * Wraps KeyModule.provide() for VMNap in a stateless Factory of String. get() and the static
 * provide() return the same key, checked for null by Preconditions.checkNotNullFromProvides.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VMNap_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VMNap_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VMNap_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VMNap_HiltModules_KeyModule_ProvideFactory INSTANCE = new VMNap_HiltModules_KeyModule_ProvideFactory();
  }
}
