/*
 * Builds AdapterGuidePage from a FragmentActivity. The factory stores a Provider for that
 * activity, get fetches one from it, and the static newInstance passes it to the adapter's
 * constructor.
 */
package com.dortabex.sleep.adapter;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class AdapterGuidePage_Factory implements Factory<AdapterGuidePage> {
  private final Provider<FragmentActivity> fragmentActivityProvider;

  public AdapterGuidePage_Factory(Provider<FragmentActivity> fragmentActivityProvider) {
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public AdapterGuidePage get() {
    // The activity is fetched on every get, so each adapter gets whatever the provider yields at
    // that call.
    return newInstance(fragmentActivityProvider.get());
  }

  // Each call makes a new factory because, unlike the no-argument factories, this one holds a
  // provider.
  public static AdapterGuidePage_Factory create(
      Provider<FragmentActivity> fragmentActivityProvider) {
    return new AdapterGuidePage_Factory(fragmentActivityProvider);
  }

  public static AdapterGuidePage newInstance(FragmentActivity fragmentActivity) {
    return new AdapterGuidePage(fragmentActivity);
  }
}
