/*
 * Inflates or wraps activity_web and keeps typed references to its back button, title text and
 * WebView. Either inflate overload passes the inflated root to bind, which checks the three ids in
 * order and throws a NullPointerException naming the first one missing; the binding is built only
 * when all three are present.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

/**
 * Binds R.layout.activity_web: the back button, the title and the WebView.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView web;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull TextView tvTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to the parent by hand after inflating detached, so bind receives the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id holding the id that was not found, so the message below
    // names exactly that view.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Assumes the root view is a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivityWebBinding((ConstraintLayout) rootView, ibBack, tvTitle, web);
    }
    // Converts the missing int id into its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
