/*
 * Declares the entry point for injecting dependencies into a FragmentSetting.
 */
package com.dortabex.sleep.fragment;

public interface FragmentSetting_GeneratedInjector {
  void injectFragmentSetting(FragmentSetting fragmentSetting);
}
