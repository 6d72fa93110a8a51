/*
 * Declares the entry point for injecting dependencies into a FragmentAnalysis.
 */
package com.dortabex.sleep.fragment;

public interface FragmentAnalysis_GeneratedInjector {
  void injectFragmentAnalysis(FragmentAnalysis fragmentAnalysis);
}
