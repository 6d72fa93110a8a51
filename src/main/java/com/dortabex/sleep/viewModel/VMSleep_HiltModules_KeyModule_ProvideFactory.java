/*
 * Hands the VMSleep key string to Dagger as a Factory of String. Both get() and the static
 * provide() return KeyModule.provide() after Preconditions.checkNotNullFromProvides confirms it is
 * not null.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VMSleep_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VMSleep_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VMSleep_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VMSleep_HiltModules_KeyModule_ProvideFactory INSTANCE = new VMSleep_HiltModules_KeyModule_ProvideFactory();
  }
}
