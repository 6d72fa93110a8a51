/*
 * Builds ViewModelDataStatistics objects for Dagger from an Application and a RepSleep. get()
 * fetches one of each from the stored providers and passes them to newInstance. No field injection
 * follows, so the object is finished once its constructor returns.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import com.dortabex.sleep.repository.RepSleep;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelDataStatistics_Factory implements Factory<ViewModelDataStatistics> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepSleep> repSleepProvider;

  public ViewModelDataStatistics_Factory(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider) {
    this.applicationProvider = applicationProvider;
    this.repSleepProvider = repSleepProvider;
  }

  @Override
  public ViewModelDataStatistics get() {
    return newInstance(applicationProvider.get(), repSleepProvider.get());
  }

  public static ViewModelDataStatistics_Factory create(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider) {
    return new ViewModelDataStatistics_Factory(applicationProvider, repSleepProvider);
  }

  /**
   * Being static and stateless, this can build an instance from arguments already in hand without
   * a factory.
   */
  public static ViewModelDataStatistics newInstance(Application application, RepSleep repSleep) {
    return new ViewModelDataStatistics(application, repSleep);
  }
}
