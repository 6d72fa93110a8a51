/*
 * Fills the eventUtil field of an existing VMConcentration. injectMembers takes an EventUtil from
 * the stored provider and hands it to the static injectEventUtil, the same method
 * VMConcentration_Factory calls right after construction.
 */
package com.dortabex.sleep.viewModel;

import com.dortabex.sleep.event.EventUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VMConcentration_MembersInjector implements MembersInjector<VMConcentration> {
  private final Provider<EventUtil> eventUtilProvider;

  public VMConcentration_MembersInjector(Provider<EventUtil> eventUtilProvider) {
    this.eventUtilProvider = eventUtilProvider;
  }

  public static MembersInjector<VMConcentration> create(Provider<EventUtil> eventUtilProvider) {
    return new VMConcentration_MembersInjector(eventUtilProvider);
  }

  @Override
  public void injectMembers(VMConcentration instance) {
    injectEventUtil(instance, eventUtilProvider.get());
  }

  /**
   * Assigns the field directly, so eventUtil must stay non-private and visible within this
   * package.
   */
  public static void injectEventUtil(VMConcentration instance, EventUtil eventUtil) {
    instance.eventUtil = eventUtil;
  }
}
