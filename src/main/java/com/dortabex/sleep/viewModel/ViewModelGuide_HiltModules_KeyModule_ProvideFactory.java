/*
 * Delivers the ViewModelGuide key string via Dagger's Factory interface. It calls
 * KeyModule.provide and rejects a null result.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelGuide_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so a single lazily loaded instance from InstanceHolder is returned to every caller.
   */
  public static ViewModelGuide_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelGuide_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelGuide_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelGuide_HiltModules_KeyModule_ProvideFactory();
  }
}
