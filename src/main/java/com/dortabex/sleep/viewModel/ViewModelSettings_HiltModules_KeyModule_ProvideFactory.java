/*
 * Exposes the ViewModelSettings key string via Dagger's Factory interface. It delegates to
 * KeyModule.provide, and a null result is rejected.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelSettings_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared, lazily created instance, since the factory keeps no state between calls.
   */
  public static ViewModelSettings_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelSettings_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelSettings_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelSettings_HiltModules_KeyModule_ProvideFactory();
  }
}
