/*
 * Builds AdapterMusicList with its no-argument constructor. create hands back one shared factory,
 * and get builds a new adapter each call.
 */
package com.dortabex.sleep.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class AdapterMusicList_Factory implements Factory<AdapterMusicList> {
  @Override
  public AdapterMusicList get() {
    return newInstance();
  }

  public static AdapterMusicList_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterMusicList newInstance() {
    return new AdapterMusicList();
  }

  // Class initialisation of this holder creates the single shared factory on first use of create.
  private static final class InstanceHolder {
    private static final AdapterMusicList_Factory INSTANCE = new AdapterMusicList_Factory();
  }
}
