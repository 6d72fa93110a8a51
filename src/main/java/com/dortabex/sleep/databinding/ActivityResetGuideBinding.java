/*
 * Binds the activity_reset_guide layout to typed fields so callers reach its views without their
 * own lookups. The inflate overloads turn the layout resource into a view tree, optionally add it
 * to a parent, and pass the root to bind. bind looks up twelve child views by ID and builds the
 * holder from them. Callers use the public final fields for the back and save buttons, the three
 * selector rows, the holiday popup and list, and the text views, and use getRoot() for the top
 * ConstraintLayout. If any required view is absent, bind throws rather than returning a partly
 * filled holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

public final class ActivityResetGuideBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSave;

  @NonNull
  public final RelativeLayout rlHolidayPop;

  @NonNull
  public final RelativeLayout rlSelectGetUpTime;

  @NonNull
  public final RelativeLayout rlSelectHoliday;

  @NonNull
  public final RelativeLayout rlSelectSleepTime;

  @NonNull
  public final RecyclerView rvHoliday;

  @NonNull
  public final TextView tvGetUpTime;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvSleepCount;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityResetGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibSave, @NonNull RelativeLayout rlHolidayPop,
      @NonNull RelativeLayout rlSelectGetUpTime, @NonNull RelativeLayout rlSelectHoliday,
      @NonNull RelativeLayout rlSelectSleepTime, @NonNull RecyclerView rvHoliday,
      @NonNull TextView tvGetUpTime, @NonNull TextView tvHoliday, @NonNull TextView tvSleepCount,
      @NonNull TextView tvSleepTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibSave = ibSave;
    this.rlHolidayPop = rlHolidayPop;
    this.rlSelectGetUpTime = rlSelectGetUpTime;
    this.rlSelectHoliday = rlSelectHoliday;
    this.rlSelectSleepTime = rlSelectSleepTime;
    this.rvHoliday = rvHoliday;
    this.tvGetUpTime = tvGetUpTime;
    this.tvHoliday = tvHoliday;
    this.tvSleepCount = tvSleepCount;
    this.tvSleepTime = tvSleepTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_reset_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetGuideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the ID of the view that was not found.
    int id;
    // Lookups run in field order and the first null jumps straight to the error path, so if
    // several views are absent only the first one is reported.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_save;
      ImageButton ibSave = ViewBindings.findChildViewById(rootView, id);
      if (ibSave == null) {
        break missingId;
      }

      id = R.id.rl_holiday_pop;
      RelativeLayout rlHolidayPop = ViewBindings.findChildViewById(rootView, id);
      if (rlHolidayPop == null) {
        break missingId;
      }

      id = R.id.rl_select_get_up_time;
      RelativeLayout rlSelectGetUpTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGetUpTime == null) {
        break missingId;
      }

      id = R.id.rl_select_holiday;
      RelativeLayout rlSelectHoliday = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectHoliday == null) {
        break missingId;
      }

      id = R.id.rl_select_sleep_time;
      RelativeLayout rlSelectSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSleepTime == null) {
        break missingId;
      }

      id = R.id.rv_holiday;
      RecyclerView rvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (rvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_get_up_time;
      TextView tvGetUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUpTime == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_sleep_count;
      TextView tvSleepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCount == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, so bind only accepts a
      // view tree whose root has that type.
      return new ActivityResetGuideBinding((ConstraintLayout) rootView, ibBack, ibSave,
          rlHolidayPop, rlSelectGetUpTime, rlSelectHoliday, rlSelectSleepTime, rvHoliday,
          tvGetUpTime, tvHoliday, tvSleepCount, tvSleepTime, tvTitle);
    }
    // Converts the numeric ID into its resource name, in the form package:id/name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
