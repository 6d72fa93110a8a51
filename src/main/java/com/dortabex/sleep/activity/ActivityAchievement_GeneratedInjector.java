/*
 * Declares the one method through which ActivityC injects an ActivityAchievement.
 */
package com.dortabex.sleep.activity;

public interface ActivityAchievement_GeneratedInjector {
  void injectActivityAchievement(ActivityAchievement activityAchievement);
}
