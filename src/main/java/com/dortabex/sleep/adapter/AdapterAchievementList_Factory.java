/*
 * Builds AdapterAchievementList through its no-argument constructor. create always returns one
 * shared factory, and get makes a new adapter on every call.
 */
package com.dortabex.sleep.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class AdapterAchievementList_Factory implements Factory<AdapterAchievementList> {
  @Override
  public AdapterAchievementList get() {
    return newInstance();
  }

  public static AdapterAchievementList_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterAchievementList newInstance() {
    return new AdapterAchievementList();
  }

  // The holder defers building the shared factory until create first runs, and class
  // initialisation keeps it to one instance.
  private static final class InstanceHolder {
    private static final AdapterAchievementList_Factory INSTANCE = new AdapterAchievementList_Factory();
  }
}
