/*
 * Declares the entry point for injecting dependencies into a FragmentMusicList.
 */
package com.dortabex.sleep.fragment;

public interface FragmentMusicList_GeneratedInjector {
  void injectFragmentMusicList(FragmentMusicList fragmentMusicList);
}
