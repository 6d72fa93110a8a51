/*
 * Wraps the ViewModelAchievementList key for Dagger. get() delegates to the static provide(),
 * which returns KeyModule.provide() after Preconditions.checkNotNullFromProvides rejects a null
 * value.
 */
package com.dortabex.sleep.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelAchievementList_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelAchievementList_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelAchievementList_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one stateless factory, created lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ViewModelAchievementList_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelAchievementList_HiltModules_KeyModule_ProvideFactory();
  }
}
