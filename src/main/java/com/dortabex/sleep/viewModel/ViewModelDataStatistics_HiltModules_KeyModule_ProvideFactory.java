/*
 * Supplies the ViewModelDataStatistics key string through Dagger's Factory interface by calling
 * ViewModelDataStatistics_HiltModules.KeyModule.provide(). The result is checked for null, and one
 * stateless instance serves every caller.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelDataStatistics_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same object on every call, created lazily the first time InstanceHolder is loaded.
   */
  public static ViewModelDataStatistics_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so get() never hands out
   * null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelDataStatistics_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelDataStatistics_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelDataStatistics_HiltModules_KeyModule_ProvideFactory();
  }
}
