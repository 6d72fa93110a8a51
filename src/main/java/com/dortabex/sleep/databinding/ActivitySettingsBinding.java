/*
 * Binds the activity_settings layout to typed fields: inflate builds the view tree, optionally
 * adds it to a parent and passes the root to bind, which finds six child views by ID. These are
 * the back button, the about, night-mode and reset-sleep-time rows, the night-mode switch and the
 * title. bind either returns a holder with every field set or throws naming the first missing
 * view.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dortabex.sleep.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlNightMode;

  @NonNull
  public final RelativeLayout rlResetSleepTime;

  @NonNull
  public final SwitchMaterial switchNightMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlNightMode,
      @NonNull RelativeLayout rlResetSleepTime, @NonNull SwitchMaterial switchNightMode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rlAboutUs = rlAboutUs;
    this.rlNightMode = rlNightMode;
    this.rlResetSleepTime = rlResetSleepTime;
    this.switchNightMode = switchNightMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup, it still names the view that caused
    // the break.
    int id;
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_night_mode;
      RelativeLayout rlNightMode = ViewBindings.findChildViewById(rootView, id);
      if (rlNightMode == null) {
        break missingId;
      }

      id = R.id.rl_reset_sleep_time;
      RelativeLayout rlResetSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (rlResetSleepTime == null) {
        break missingId;
      }

      // Typed as SwitchMaterial, so the layout element with this ID must be that class or a
      // subclass.
      id = R.id.switch_night_mode;
      SwitchMaterial switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, ibBack, rlAboutUs,
          rlNightMode, rlResetSleepTime, switchNightMode, tvTitle);
    }
    // Reports only the first missing ID in lookup order, as a resource name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
