/*
 * Declares the one method through which ActivityC injects an ActivitySleep.
 */
package com.dortabex.sleep.activity;

public interface ActivitySleep_GeneratedInjector {
  void injectActivitySleep(ActivitySleep activitySleep);
}
