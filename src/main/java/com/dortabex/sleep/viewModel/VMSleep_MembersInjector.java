/*
 * Injects the eventUtil field of an already built VMSleep. injectMembers takes an EventUtil from
 * its provider and passes it to the static injectEventUtil, which VMSleep_Factory also calls after
 * construction.
 */
package com.dortabex.sleep.viewModel;

import com.dortabex.sleep.event.EventUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VMSleep_MembersInjector implements MembersInjector<VMSleep> {
  private final Provider<EventUtil> eventUtilProvider;

  public VMSleep_MembersInjector(Provider<EventUtil> eventUtilProvider) {
    this.eventUtilProvider = eventUtilProvider;
  }

  public static MembersInjector<VMSleep> create(Provider<EventUtil> eventUtilProvider) {
    return new VMSleep_MembersInjector(eventUtilProvider);
  }

  @Override
  public void injectMembers(VMSleep instance) {
    injectEventUtil(instance, eventUtilProvider.get());
  }

  /**
   * This is a plain field write with no null check.
   */
  public static void injectEventUtil(VMSleep instance, EventUtil eventUtil) {
    instance.eventUtil = eventUtil;
  }
}
