/*
 * Holds the views of one achievement list row: two images and two text views found under a
 * ConstraintLayout root. inflate builds the row from its layout and passes it to bind, which
 * resolves each child by id in a fixed order and throws on the first one absent. The result keeps
 * the root and all four children as final fields, so a row's views are looked up once and then
 * read directly.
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

public final class ListItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  private ListItemAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBg, @NonNull ImageView ivAchievement, @NonNull TextView tvContent,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.ivAchievement = ivAchievement;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row's own layout_ attributes are not applied; a list adapter
    // normally wants the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent shape the layout params; the manual
    // addView below is the only attaching step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAchievementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView and never rootView itself, so
      // each of these ids must sit on a child.
      id = R.id.item_bg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.iv_achievement;
      ImageView ivAchievement = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast fails with ClassCastException
      // on any other root type.
      return new ListItemAchievementBinding((ConstraintLayout) rootView, itemBg, ivAchievement,
          tvContent, tvProgress);
    }
    // Turns the failing id into its full resource name, for example a message ending in
    // id/tv_progress when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
