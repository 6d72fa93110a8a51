/*
 * Sets a FragmentMusic's adapterMusic field from a Dagger provider, asking the provider for a
 * value each time injectMembers runs.
 */
package com.dortabex.sleep.fragment;

import com.dortabex.sleep.adapter.AdapterMusic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMusic_MembersInjector implements MembersInjector<FragmentMusic> {
  private final Provider<AdapterMusic> adapterMusicProvider;

  public FragmentMusic_MembersInjector(Provider<AdapterMusic> adapterMusicProvider) {
    this.adapterMusicProvider = adapterMusicProvider;
  }

  public static MembersInjector<FragmentMusic> create(
      Provider<AdapterMusic> adapterMusicProvider) {
    return new FragmentMusic_MembersInjector(adapterMusicProvider);
  }

  @Override
  public void injectMembers(FragmentMusic instance) {
    injectAdapterMusic(instance, adapterMusicProvider.get());
  }

  public static void injectAdapterMusic(FragmentMusic instance, AdapterMusic adapterMusic) {
    // This is a direct field write, so adapterMusic must be reachable from this package. Calling
    // it again replaces whatever adapter was set before.
    instance.adapterMusic = adapterMusic;
  }
}
