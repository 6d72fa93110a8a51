/*
 * Fills a FragmentMusicList's adapterMusicList and eventUtil fields from two Dagger providers.
 * injectMembers asks each provider for a value on every call, the adapter first and then the event
 * utility. The static inject methods each write one field and can be called on their own.
 */
package com.dortabex.sleep.fragment;

import com.dortabex.sleep.adapter.AdapterMusicList;
import com.dortabex.sleep.event.EventUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMusicList_MembersInjector implements MembersInjector<FragmentMusicList> {
  private final Provider<AdapterMusicList> adapterMusicListProvider;

  private final Provider<EventUtil> eventUtilProvider;

  public FragmentMusicList_MembersInjector(Provider<AdapterMusicList> adapterMusicListProvider,
      Provider<EventUtil> eventUtilProvider) {
    this.adapterMusicListProvider = adapterMusicListProvider;
    this.eventUtilProvider = eventUtilProvider;
  }

  public static MembersInjector<FragmentMusicList> create(
      Provider<AdapterMusicList> adapterMusicListProvider, Provider<EventUtil> eventUtilProvider) {
    return new FragmentMusicList_MembersInjector(adapterMusicListProvider, eventUtilProvider);
  }

  @Override
  public void injectMembers(FragmentMusicList instance) {
    // Each call runs get again, so whether two fragments share an adapter depends on the
    // provider's scope, not on this class. Both fields are assigned directly, so they must stay
    // visible within the package.
    injectAdapterMusicList(instance, adapterMusicListProvider.get());
    injectEventUtil(instance, eventUtilProvider.get());
  }

  public static void injectAdapterMusicList(FragmentMusicList instance,
      AdapterMusicList adapterMusicList) {
    instance.adapterMusicList = adapterMusicList;
  }

  public static void injectEventUtil(FragmentMusicList instance, EventUtil eventUtil) {
    instance.eventUtil = eventUtil;
  }
}
