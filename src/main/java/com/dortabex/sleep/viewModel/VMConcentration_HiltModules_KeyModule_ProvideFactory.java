/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. get() delegates to the static
 * provide(), which passes the module's value through Preconditions.checkNotNullFromProvides so
 * that a null result fails at once.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VMConcentration_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VMConcentration_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VMConcentration_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VMConcentration_HiltModules_KeyModule_ProvideFactory INSTANCE = new VMConcentration_HiltModules_KeyModule_ProvideFactory();
  }
}
