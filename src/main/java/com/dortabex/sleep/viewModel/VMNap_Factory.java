/*
 * Creates VMNap objects for Dagger in two steps. get() builds the object from an Application and a
 * RepSleep via newInstance, then sets its eventUtil field through VMNap_MembersInjector. Because
 * the field step follows construction, calling newInstance alone returns an object whose eventUtil
 * is not yet set.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import com.dortabex.sleep.event.EventUtil;
import com.dortabex.sleep.repository.RepSleep;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VMNap_Factory implements Factory<VMNap> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepSleep> repSleepProvider;

  private final Provider<EventUtil> eventUtilProvider;

  public VMNap_Factory(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider, Provider<EventUtil> eventUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.repSleepProvider = repSleepProvider;
    this.eventUtilProvider = eventUtilProvider;
  }

  @Override
  public VMNap get() {
    // On each get() call the Application and the RepSleep are fetched, in that order, before the
    // EventUtil.
    VMNap instance = newInstance(applicationProvider.get(), repSleepProvider.get());
    VMNap_MembersInjector.injectEventUtil(instance, eventUtilProvider.get());
    return instance;
  }

  public static VMNap_Factory create(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider, Provider<EventUtil> eventUtilProvider) {
    return new VMNap_Factory(applicationProvider, repSleepProvider, eventUtilProvider);
  }

  public static VMNap newInstance(Application application, RepSleep repSleep) {
    return new VMNap(application, repSleep);
  }
}
