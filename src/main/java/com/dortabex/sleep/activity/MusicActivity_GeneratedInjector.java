/*
 * Declares the one method through which ActivityC injects a MusicActivity.
 */
package com.dortabex.sleep.activity;

public interface MusicActivity_GeneratedInjector {
  void injectMusicActivity(MusicActivity musicActivity);
}
