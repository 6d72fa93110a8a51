/*
 * Declares the one method through which ActivityC injects a CatListActivity.
 */
package com.dortabex.sleep.activity;

public interface CatListActivity_GeneratedInjector {
  void injectCatListActivity(CatListActivity catListActivity);
}
