/*
 * Declares the entry point for injecting dependencies into a FragmentSnoring.
 */
package com.dortabex.sleep.fragment;

public interface FragmentSnoring_GeneratedInjector {
  void injectFragmentSnoring(FragmentSnoring fragmentSnoring);
}
