/*
 * Declares the one method through which ActivityC injects an ActivityConcentration.
 */
package com.dortabex.sleep.activity;

public interface ActivityConcentration_GeneratedInjector {
  void injectActivityConcentration(ActivityConcentration activityConcentration);
}
