/*
 * Declares the one method through which ActivityC injects a GuideActivity.
 */
package com.dortabex.sleep.activity;

public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}
