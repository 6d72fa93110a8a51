package com.dortabex.sleep.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. Screens register themselves as the click listener of their views and
 * route the clicks in an override of onClick that calls through super.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
  /**
   * Empty, so every subclass override can call super first.
   */
  @Override
  public void onClick(View v) {
  }
}
