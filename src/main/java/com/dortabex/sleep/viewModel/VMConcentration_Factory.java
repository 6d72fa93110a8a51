/*
 * Creates VMConcentration objects on demand for Dagger. The constructor only stores three
 * providers. get() draws an Application and a RepSleep, builds the object through newInstance,
 * then sets its eventUtil field through VMConcentration_MembersInjector, so a returned instance
 * has both constructor arguments and the field filled.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import com.dortabex.sleep.event.EventUtil;
import com.dortabex.sleep.repository.RepSleep;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VMConcentration_Factory implements Factory<VMConcentration> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepSleep> repSleepProvider;

  private final Provider<EventUtil> eventUtilProvider;

  public VMConcentration_Factory(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider, Provider<EventUtil> eventUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.repSleepProvider = repSleepProvider;
    this.eventUtilProvider = eventUtilProvider;
  }

  @Override
  public VMConcentration get() {
    // Every provider is asked again on each get() call, so whether two instances share a RepSleep
    // or an EventUtil depends on how the supplied providers are scoped, not on this factory.
    VMConcentration instance = newInstance(applicationProvider.get(), repSleepProvider.get());
    VMConcentration_MembersInjector.injectEventUtil(instance, eventUtilProvider.get());
    return instance;
  }

  public static VMConcentration_Factory create(Provider<Application> applicationProvider,
      Provider<RepSleep> repSleepProvider, Provider<EventUtil> eventUtilProvider) {
    return new VMConcentration_Factory(applicationProvider, repSleepProvider, eventUtilProvider);
  }

  public static VMConcentration newInstance(Application application, RepSleep repSleep) {
    return new VMConcentration(application, repSleep);
  }
}
