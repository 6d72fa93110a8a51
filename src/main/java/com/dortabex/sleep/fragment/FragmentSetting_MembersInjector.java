/*
 * Sets a FragmentSetting's eventUtil field from a Dagger provider, asking the provider for a value
 * on each injectMembers call.
 */
package com.dortabex.sleep.fragment;

import com.dortabex.sleep.event.EventUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSetting_MembersInjector implements MembersInjector<FragmentSetting> {
  private final Provider<EventUtil> eventUtilProvider;

  public FragmentSetting_MembersInjector(Provider<EventUtil> eventUtilProvider) {
    this.eventUtilProvider = eventUtilProvider;
  }

  public static MembersInjector<FragmentSetting> create(Provider<EventUtil> eventUtilProvider) {
    return new FragmentSetting_MembersInjector(eventUtilProvider);
  }

  @Override
  public void injectMembers(FragmentSetting instance) {
    injectEventUtil(instance, eventUtilProvider.get());
  }

  public static void injectEventUtil(FragmentSetting instance, EventUtil eventUtil) {
    // This is a direct field write, so eventUtil must be reachable from this package. A second
    // injection overwrites the earlier value.
    instance.eventUtil = eventUtil;
  }
}
