/*
 * Fills the adapterAchievementList field of an ActivityAchievement. The constructor or create
 * stores a Provider. Each injectMembers call pulls one adapter from that provider and passes it to
 * the static setter, which assigns the field directly.
 */
package com.dortabex.sleep.activity;

import com.dortabex.sleep.adapter.AdapterAchievementList;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ActivityAchievement_MembersInjector implements MembersInjector<ActivityAchievement> {
  private final Provider<AdapterAchievementList> adapterAchievementListProvider;

  public ActivityAchievement_MembersInjector(
      Provider<AdapterAchievementList> adapterAchievementListProvider) {
    this.adapterAchievementListProvider = adapterAchievementListProvider;
  }

  public static MembersInjector<ActivityAchievement> create(
      Provider<AdapterAchievementList> adapterAchievementListProvider) {
    return new ActivityAchievement_MembersInjector(adapterAchievementListProvider);
  }

  @Override
  public void injectMembers(ActivityAchievement instance) {
    // Calls get on every injection, so whether two activities share one adapter depends on how the
    // provider is bound.
    injectAdapterAchievementList(instance, adapterAchievementListProvider.get());
  }

  // Static, so code that already holds an adapter can set the field without a provider. The field
  // must be visible from this package, and a null adapter is stored as given.
  public static void injectAdapterAchievementList(ActivityAchievement instance,
      AdapterAchievementList adapterAchievementList) {
    instance.adapterAchievementList = adapterAchievementList;
  }
}
