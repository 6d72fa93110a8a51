/*
 * Declares the entry point for injecting dependencies into a FragmentMusic.
 */
package com.dortabex.sleep.fragment;

public interface FragmentMusic_GeneratedInjector {
  void injectFragmentMusic(FragmentMusic fragmentMusic);
}
