/*
 * Binds the achievement pop-up layout, whose ConstraintLayout root is exposed both as rootView and
 * as achievementRoot next to a guideline, three images and one text view. Both inflate overloads
 * end in bind, which first casts the root and then looks up the five children by id in field
 * order. The first missing child stops the lookups and is reported by resource name; otherwise the
 * private constructor stores everything in final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

public final class ViewAchievementPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root for it, since findChildViewById never returns
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout achievementRoot;

  /**
   * A layout helper, yet bind requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCj;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCj;

  @NonNull
  public final ImageView ivLight;

  /**
   * Declared as TextView, so a view of another type with this id fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final TextView ivMc;

  private ViewAchievementPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout achievementRoot, @NonNull Guideline guidelineCj,
      @NonNull ImageView ivBg, @NonNull ImageView ivCj, @NonNull ImageView ivLight,
      @NonNull TextView ivMc) {
    this.rootView = rootView;
    this.achievementRoot = achievementRoot;
    this.guidelineCj = guidelineCj;
    this.ivBg = ivBg;
    this.ivCj = ivCj;
    this.ivLight = ivLight;
    this.ivMc = ivMc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchievementPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAchievementPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_achievement_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAchievementPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    ConstraintLayout achievementRoot = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException instead of a missing-id message.
    int id;
    missingId: {
      // Lookups run in field order, so a missing guideline is reported ahead of any missing image.
      id = R.id.guideline_cj;
      Guideline guidelineCj = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCj == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cj;
      ImageView ivCj = ViewBindings.findChildViewById(rootView, id);
      if (ivCj == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_mc;
      TextView ivMc = ViewBindings.findChildViewById(rootView, id);
      if (ivMc == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as achievementRoot.
      return new ViewAchievementPopBinding((ConstraintLayout) rootView, achievementRoot,
          guidelineCj, ivBg, ivCj, ivLight, ivMc);
    }
    // id still holds the failed lookup; getResourceName gives package:type/entry, for example a
    // name ending in id/iv_mc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
