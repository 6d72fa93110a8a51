/*
 * Binds a layout whose root is a single TextView, so the root and achievementTitle are the same
 * view and bind needs no id lookup. The inflate overloads feed bind like the other bindings; bind
 * only checks for null and casts.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortabex.sleep.R;

public final class ListItemAchievementTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView achievementTitle;

  private ListItemAchievementTitleBinding(@NonNull TextView rootView,
      @NonNull TextView achievementTitle) {
    this.rootView = rootView;
    this.achievementTitle = achievementTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAchievementTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAchievementTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_achievement_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAchievementTitleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test gives a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView achievementTitle = (TextView) rootView;

    // The same view is passed twice, as root and as achievementTitle.
    return new ListItemAchievementTitleBinding((TextView) rootView, achievementTitle);
  }
}
