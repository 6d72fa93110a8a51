/*
 * Declares the one method through which ActivityC injects a NavigationActivity.
 */
package com.dortabex.sleep.activity;

public interface NavigationActivity_GeneratedInjector {
  void injectNavigationActivity(NavigationActivity navigationActivity);
}
