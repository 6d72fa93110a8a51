/*
 * Creates VMSleep objects for Dagger from five providers. get() draws an Application, a RepSleep,
 * a RepAchievementList and a RepCatList, in that order, and passes them to newInstance as
 * constructor arguments. It then sets the eventUtil field through VMSleep_MembersInjector, so the
 * constructor itself never sees that field set.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import com.dortabex.sleep.event.EventUtil;
import com.dortabex.sleep.repository.RepAchievementList;
import com.dortabex.sleep.repository.RepCatList;
import com.dortabex.sleep.repository.RepSleep;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VMSleep_Factory implements Factory<VMSleep> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepSleep> repSleepProvider;

  private final Provider<RepAchievementList> repAchievementListProvider;

  private final Provider<RepCatList> repCatListProvider;

  private final Provider<EventUtil> eventUtilProvider;

  /**
   * Only stores the providers. Nothing is fetched until get() runs, so building the factory
   * creates no repository.
   */
  public VMSleep_Factory(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider,
      Provider<RepAchievementList> repAchievementListProvider,
      Provider<RepCatList> repCatListProvider, Provider<EventUtil> eventUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.repSleepProvider = repSleepProvider;
    this.repAchievementListProvider = repAchievementListProvider;
    this.repCatListProvider = repCatListProvider;
    this.eventUtilProvider = eventUtilProvider;
  }

  @Override
  public VMSleep get() {
    // Each get() asks all four providers anew, so whether repositories are shared across VMSleep
    // instances is decided by how those providers are scoped.
    VMSleep instance = newInstance(applicationProvider.get(), repSleepProvider.get(), repAchievementListProvider.get(), repCatListProvider.get());
    VMSleep_MembersInjector.injectEventUtil(instance, eventUtilProvider.get());
    return instance;
  }

  public static VMSleep_Factory create(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider,
      Provider<RepAchievementList> repAchievementListProvider,
      Provider<RepCatList> repCatListProvider, Provider<EventUtil> eventUtilProvider) {
    return new VMSleep_Factory(applicationProvider, repSleepProvider, repAchievementListProvider, repCatListProvider, eventUtilProvider);
  }

  /**
   * newInstance leaves eventUtil unset, so a direct caller must set the field itself, for example
   * through VMSleep_MembersInjector.injectEventUtil.
   */
  public static VMSleep newInstance(Application application, RepSleep repSleep,
      RepAchievementList repAchievementList, RepCatList repCatList) {
    return new VMSleep(application, repSleep, repAchievementList, repCatList);
  }
}
