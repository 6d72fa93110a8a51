/*
 * Sets a FragmentSnoring's eventUtil field from a Dagger provider, asking the provider for a value
 * on each injectMembers call.
 */
package com.dortabex.sleep.fragment;

import com.dortabex.sleep.event.EventUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSnoring_MembersInjector implements MembersInjector<FragmentSnoring> {
  private final Provider<EventUtil> eventUtilProvider;

  public FragmentSnoring_MembersInjector(Provider<EventUtil> eventUtilProvider) {
    this.eventUtilProvider = eventUtilProvider;
  }

  public static MembersInjector<FragmentSnoring> create(Provider<EventUtil> eventUtilProvider) {
    return new FragmentSnoring_MembersInjector(eventUtilProvider);
  }

  @Override
  public void injectMembers(FragmentSnoring instance) {
    injectEventUtil(instance, eventUtilProvider.get());
  }

  public static void injectEventUtil(FragmentSnoring instance, EventUtil eventUtil) {
    // This is a direct field write, so eventUtil must be reachable from this package. A second
    // injection overwrites the earlier value.
    instance.eventUtil = eventUtil;
  }
}
