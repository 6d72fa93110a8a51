/*
 * Declares the one method through which ActivityC injects an ActivityNap.
 */
package com.dortabex.sleep.activity;

public interface ActivityNap_GeneratedInjector {
  void injectActivityNap(ActivityNap activityNap);
}
