package com.dortabex.sleep.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the fragments that route the clicks of their views to onClick, calling through super.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {
  /**
   * Empty, so fragment overrides can always call super.
   */
  @Override
  public void onClick(View v) {
  }
}
