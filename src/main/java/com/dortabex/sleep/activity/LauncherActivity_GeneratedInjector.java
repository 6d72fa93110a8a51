/*
 * Declares the one method through which ActivityC injects a LauncherActivity.
 */
package com.dortabex.sleep.activity;

public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
