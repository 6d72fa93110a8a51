/*
 * Builds ViewModelAchievementList objects for Dagger. The constructor keeps providers for the
 * Application and the RepAchievementList, and get() fetches one of each and passes them to
 * newInstance, which calls the two-argument constructor. No field injection follows, so the result
 * is complete when the constructor returns.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import com.dortabex.sleep.repository.RepAchievementList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelAchievementList_Factory implements Factory<ViewModelAchievementList> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepAchievementList> repAchievementListProvider;

  public ViewModelAchievementList_Factory(Provider<Application> applicationProvider,
      Provider<RepAchievementList> repAchievementListProvider) {
    this.applicationProvider = applicationProvider;
    this.repAchievementListProvider = repAchievementListProvider;
  }

  @Override
  public ViewModelAchievementList get() {
    // Both providers are queried afresh on every get(), so whether instances share a repository
    // depends on its provider's scope.
    return newInstance(applicationProvider.get(), repAchievementListProvider.get());
  }

  public static ViewModelAchievementList_Factory create(
      Provider<Application> applicationProvider,
      Provider<RepAchievementList> repAchievementListProvider) {
    return new ViewModelAchievementList_Factory(applicationProvider, repAchievementListProvider);
  }

  public static ViewModelAchievementList newInstance(Application application,
      RepAchievementList repAchievementList) {
    return new ViewModelAchievementList(application, repAchievementList);
  }
}
