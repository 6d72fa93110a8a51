/*
 * Looks up each required child of the about-us layout by id and keeps typed references. If one is
 * missing, it fails with the missing view's resource name. inflate always inflates without
 * attaching, adds the root itself when asked, and then passes the root to bind. bind checks the
 * ids in a fixed order and stops at the first one that is absent. The included privacy view is
 * found as a plain View and bound through its own binding class.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

/**
 * Binds R.layout.activity_about_us; the privacy overlay is an include bound by
 * LayoutPrivacyPolicyBinding.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LayoutPrivacyPolicyBinding layoutPrivacyPolicy;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView version;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView email,
      @NonNull ImageButton ibBack, @NonNull LayoutPrivacyPolicyBinding layoutPrivacyPolicy,
      @NonNull TextView privacyPolicy, @NonNull TextView qq, @NonNull TextView version) {
    this.rootView = rootView;
    this.email = email;
    this.ibBack = ibBack;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.privacyPolicy = privacyPolicy;
    this.qq = qq;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false still lets the root's layout attributes be applied,
    // and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    // Any break leaves this labelled block and skips the return, which lands on the throw below.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      View layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      // The include is bound here, before the ids that follow it are checked.
      LayoutPrivacyPolicyBinding binding_layoutPrivacyPolicy = LayoutPrivacyPolicyBinding.bind(layoutPrivacyPolicy);

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, email, ibBack,
          binding_layoutPrivacyPolicy, privacyPolicy, qq, version);
    }
    // getResourceName gives the package:type/entry form. For example, a missing qq view yields a
    // message ending in ":id/qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
