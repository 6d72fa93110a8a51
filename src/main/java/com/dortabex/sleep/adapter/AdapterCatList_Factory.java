/*
 * Builds AdapterCatList with its no-argument constructor. create returns one shared factory, and
 * get returns a new adapter each call.
 */
package com.dortabex.sleep.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class AdapterCatList_Factory implements Factory<AdapterCatList> {
  @Override
  public AdapterCatList get() {
    return newInstance();
  }

  public static AdapterCatList_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterCatList newInstance() {
    return new AdapterCatList();
  }

  // Class initialisation of this holder creates the single shared factory lazily.
  private static final class InstanceHolder {
    private static final AdapterCatList_Factory INSTANCE = new AdapterCatList_Factory();
  }
}
