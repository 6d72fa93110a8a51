/*
 * Builds ViewModelCatList objects for Dagger from a single RepCatList, with no Application
 * involved. get() fetches the RepCatList from the stored provider and passes it to newInstance.
 */
package com.dortabex.sleep.viewModel;

import com.dortabex.sleep.repository.RepCatList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelCatList_Factory implements Factory<ViewModelCatList> {
  private final Provider<RepCatList> repCatListProvider;

  public ViewModelCatList_Factory(Provider<RepCatList> repCatListProvider) {
    this.repCatListProvider = repCatListProvider;
  }

  @Override
  public ViewModelCatList get() {
    // The provider is asked on every get() call, so whether instances share a RepCatList depends
    // on its scope.
    return newInstance(repCatListProvider.get());
  }

  public static ViewModelCatList_Factory create(Provider<RepCatList> repCatListProvider) {
    return new ViewModelCatList_Factory(repCatListProvider);
  }

  public static ViewModelCatList newInstance(RepCatList repCatList) {
    return new ViewModelCatList(repCatList);
  }
}
