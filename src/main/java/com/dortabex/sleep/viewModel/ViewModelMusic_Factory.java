/*
 * Creates ViewModelMusic objects from a RepAchievementList. The factory stores the injected
 * repository provider, and each get() fetches a repository and passes it to newInstance, which
 * calls the ViewModelMusic constructor.
 */
package com.dortabex.sleep.viewModel;

import com.dortabex.sleep.repository.RepAchievementList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelMusic_Factory implements Factory<ViewModelMusic> {
  private final Provider<RepAchievementList> repositoryProvider;

  public ViewModelMusic_Factory(Provider<RepAchievementList> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModelMusic get() {
    // The repository is requested anew on every call. Whether callers share it depends on how
    // RepAchievementList is bound.
    return newInstance(repositoryProvider.get());
  }

  public static ViewModelMusic_Factory create(Provider<RepAchievementList> repositoryProvider) {
    return new ViewModelMusic_Factory(repositoryProvider);
  }

  public static ViewModelMusic newInstance(RepAchievementList repository) {
    return new ViewModelMusic(repository);
  }
}
