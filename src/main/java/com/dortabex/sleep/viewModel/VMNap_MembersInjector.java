/*
 * Sets the eventUtil field on a VMNap that already exists. injectMembers pulls an EventUtil from
 * its provider and passes it to injectEventUtil, which VMNap_Factory also calls directly.
 */
package com.dortabex.sleep.viewModel;

import com.dortabex.sleep.event.EventUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VMNap_MembersInjector implements MembersInjector<VMNap> {
  private final Provider<EventUtil> eventUtilProvider;

  public VMNap_MembersInjector(Provider<EventUtil> eventUtilProvider) {
    this.eventUtilProvider = eventUtilProvider;
  }

  public static MembersInjector<VMNap> create(Provider<EventUtil> eventUtilProvider) {
    return new VMNap_MembersInjector(eventUtilProvider);
  }

  @Override
  public void injectMembers(VMNap instance) {
    injectEventUtil(instance, eventUtilProvider.get());
  }

  /**
   * A null eventUtil is written as is, because no check happens here.
   */
  public static void injectEventUtil(VMNap instance, EventUtil eventUtil) {
    instance.eventUtil = eventUtil;
  }
}
