/*
 * Binds a row made of a progress bar, a text view and a guideline under a ConstraintLayout root.
 * Both inflate overloads funnel into bind, which looks the three children up by id, stops at the
 * first missing one and reports it by resource name, and otherwise stores everything in final
 * fields. The private constructor is reachable only through bind, so a successfully built object
 * has all three views.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

public final class ListItemAchievementProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper, not a visible widget, yet bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private ListItemAchievementProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ProgressBar progress,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAchievementProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAchievementProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that the parent only supplies layout params; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_achievement_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAchievementProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The guideline is checked first, so if both it and the progress bar are missing the message
      // names the guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemAchievementProgressBinding((ConstraintLayout) rootView, guideline,
          progress, progressText);
    }
    // The id still holds the lookup that failed; getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
