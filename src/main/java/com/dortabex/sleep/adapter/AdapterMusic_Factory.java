/*
 * Builds AdapterMusic from a Fragment. The factory keeps a Provider for the fragment, and get
 * fetches one and passes it through the static newInstance to the adapter's constructor.
 */
package com.dortabex.sleep.adapter;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class AdapterMusic_Factory implements Factory<AdapterMusic> {
  private final Provider<Fragment> fragmentProvider;

  public AdapterMusic_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AdapterMusic get() {
    // A Fragment is requested on every call, so adapters built at different times may receive
    // different fragments.
    return newInstance(fragmentProvider.get());
  }

  public static AdapterMusic_Factory create(Provider<Fragment> fragmentProvider) {
    return new AdapterMusic_Factory(fragmentProvider);
  }

  public static AdapterMusic newInstance(Fragment fragment) {
    return new AdapterMusic(fragment);
  }
}
