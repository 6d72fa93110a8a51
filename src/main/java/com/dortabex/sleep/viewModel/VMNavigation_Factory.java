/*
 * Builds VMNavigation objects for Dagger from an Application and a RepSleep. get() fetches both
 * from the stored providers and passes them to newInstance. There is no EventUtil step, so the
 * object is complete once its constructor returns.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import com.dortabex.sleep.repository.RepSleep;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VMNavigation_Factory implements Factory<VMNavigation> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepSleep> repSleepProvider;

  public VMNavigation_Factory(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider) {
    this.applicationProvider = applicationProvider;
    this.repSleepProvider = repSleepProvider;
  }

  @Override
  public VMNavigation get() {
    return newInstance(applicationProvider.get(), repSleepProvider.get());
  }

  public static VMNavigation_Factory create(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider) {
    return new VMNavigation_Factory(applicationProvider, repSleepProvider);
  }

  /**
   * Being static, this lets code that already holds both arguments construct the object without a
   * factory instance.
   */
  public static VMNavigation newInstance(Application application, RepSleep repSleep) {
    return new VMNavigation(application, repSleep);
  }
}
