/*
 * Fills the adapterCatList field of a CatListActivity. The constructor or create keeps a Provider,
 * and injectMembers takes one adapter from it per call and hands it to the static setter, which
 * writes the field.
 */
package com.dortabex.sleep.activity;

import com.dortabex.sleep.adapter.AdapterCatList;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class CatListActivity_MembersInjector implements MembersInjector<CatListActivity> {
  private final Provider<AdapterCatList> adapterCatListProvider;

  public CatListActivity_MembersInjector(Provider<AdapterCatList> adapterCatListProvider) {
    this.adapterCatListProvider = adapterCatListProvider;
  }

  public static MembersInjector<CatListActivity> create(
      Provider<AdapterCatList> adapterCatListProvider) {
    return new CatListActivity_MembersInjector(adapterCatListProvider);
  }

  @Override
  public void injectMembers(CatListActivity instance) {
    // A new get call per injection; whether the instance is shared depends on the provider's
    // binding.
    injectAdapterCatList(instance, adapterCatListProvider.get());
  }

  public static void injectAdapterCatList(CatListActivity instance,
      AdapterCatList adapterCatList) {
    instance.adapterCatList = adapterCatList;
  }
}
