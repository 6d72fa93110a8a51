/*
 * Binds one row of the list_item_weekday layout: inflate builds the row, optionally adds it to a
 * parent and passes it to bind, which finds the check image and weekday label by ID. The clWeekday
 * field is not looked up; it refers to the same object as the root.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

public final class ListItemWeekdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeekday;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvWeekday;

  /**
   * clWeekday and rootView receive the same instance from bind, so changes made through either
   * affect the one row view.
   */
  private ListItemWeekdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeekday, @NonNull ImageView ivCheck,
      @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.clWeekday = clWeekday;
    this.ivCheck = ivCheck;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's root instead of the parent; the parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.list_item_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWeekdayBinding bind(@NonNull View rootView) {
    // The root layout itself is the weekday container.
    ConstraintLayout clWeekday = (ConstraintLayout) rootView;

    // Holds the ID of the current lookup so that, after a break, the error names the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      // Both casts are on the same object; a root that is not a ConstraintLayout fails earlier, at
      // the clWeekday cast.
      return new ListItemWeekdayBinding((ConstraintLayout) rootView, clWeekday, ivCheck, tvWeekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
