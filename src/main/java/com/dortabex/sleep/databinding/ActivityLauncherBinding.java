/*
 * Maps the launcher layout to a logo image and the binding of the included privacy policy layout.
 * inflate builds the views and passes the root to bind, which finds the logo, then finds the
 * include and builds its nested binding. The binding is constructed only when both are present;
 * otherwise bind throws, naming the missing id.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

/**
 * Holds the views of the launcher layout, the privacy policy overlay included.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The include's views are reached through this nested binding, which bind builds from the view
   * found at R.id.layout_privacy_policy.
   */
  @NonNull
  public final LayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LayoutPrivacyPolicyBinding layoutPrivacyPolicy) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the launcher root itself; the parent, when present,
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id;
    // iv_logo is checked first, so a layout missing both views reports iv_logo.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      // Found as a plain View because the include's children are bound by its own binding class,
      // not here.
      View layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      LayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = LayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      return new ActivityLauncherBinding((ConstraintLayout) rootView, ivLogo,
          binding_layoutPrivacyPolicy);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
