/*
 * Supplies the ViewModelProjectConfig key string through Dagger's Factory interface. It calls
 * KeyModule.provide and rejects a null result.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelProjectConfig_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory is stateless, so every caller receives the one instance built when InstanceHolder
   * first loads.
   */
  public static ViewModelProjectConfig_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelProjectConfig_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelProjectConfig_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelProjectConfig_HiltModules_KeyModule_ProvideFactory();
  }
}
