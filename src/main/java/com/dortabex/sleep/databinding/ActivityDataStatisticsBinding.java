/*
 * Binds the views of the activity_data_statistics layout to typed fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by ID in a fixed order and builds the holder. The root must be a
 * ConstraintLayout, and an absent child stops binding with an exception naming the first missing
 * ID.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;
import com.dortabex.sleep.view.SleepStatistics;

/**
 * Holds one reference per required view. Every field is final and set once by the private
 * constructor, so an instance always reflects the tree it was built from.
 */
public final class ActivityDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleepStatistics dataStatistics;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBottomImg;

  @NonNull
  public final ImageView ivStatisticsBg;

  @NonNull
  public final TextView tvGetUp;

  @NonNull
  public final TextView tvRestTimes;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepCount;

  @NonNull
  public final TextView tvSleepCountTitle;

  @NonNull
  public final TextView tvTabDay;

  @NonNull
  public final TextView tvTabMonth;

  @NonNull
  public final TextView tvTabWeek;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityDataStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepStatistics dataStatistics, @NonNull Guideline guideline33,
      @NonNull Guideline guideline66, @NonNull ImageButton ibBack, @NonNull ImageView ivBottomImg,
      @NonNull ImageView ivStatisticsBg, @NonNull TextView tvGetUp, @NonNull TextView tvRestTimes,
      @NonNull TextView tvSleep, @NonNull TextView tvSleepCount,
      @NonNull TextView tvSleepCountTitle, @NonNull TextView tvTabDay, @NonNull TextView tvTabMonth,
      @NonNull TextView tvTabWeek, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dataStatistics = dataStatistics;
    this.guideline33 = guideline33;
    this.guideline66 = guideline66;
    this.ibBack = ibBack;
    this.ivBottomImg = ivBottomImg;
    this.ivStatisticsBg = ivStatisticsBg;
    this.tvGetUp = tvGetUp;
    this.tvRestTimes = tvRestTimes;
    this.tvSleep = tvSleep;
    this.tvSleepCount = tvSleepCount;
    this.tvSleepCountTitle = tvSleepCountTitle;
    this.tvTabDay = tvTabDay;
    this.tvTabMonth = tvTabMonth;
    this.tvTabWeek = tvTabWeek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast from the root it was given, so this is the top of the
    // bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and handled by hand below. This way inflate
    // returns the layout root itself rather than the parent, and the view is added only once.
    View root = inflater.inflate(R.layout.activity_data_statistics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the parent is
      // dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup breaks out of this block on null. Reaching the return at the end means all
    // fifteen children were found.
    missingId: {
      id = R.id.data_statistics;
      // The generic result is assigned straight to the field's type. An ID that matches a view of
      // another class would therefore fail with a ClassCastException rather than the missing-view
      // error.
      SleepStatistics dataStatistics = ViewBindings.findChildViewById(rootView, id);
      if (dataStatistics == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom_img;
      ImageView ivBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomImg == null) {
        break missingId;
      }

      id = R.id.iv_statistics_bg;
      ImageView ivStatisticsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatisticsBg == null) {
        break missingId;
      }

      id = R.id.tv_get_up;
      TextView tvGetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUp == null) {
        break missingId;
      }

      id = R.id.tv_rest_times;
      TextView tvRestTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTimes == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_count;
      TextView tvSleepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCount == null) {
        break missingId;
      }

      id = R.id.tv_sleep_count_title;
      TextView tvSleepCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_day;
      TextView tvTabDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDay == null) {
        break missingId;
      }

      id = R.id.tv_tab_month;
      TextView tvTabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMonth == null) {
        break missingId;
      }

      id = R.id.tv_tab_week;
      TextView tvTabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWeek == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityDataStatisticsBinding((ConstraintLayout) rootView, dataStatistics,
          guideline33, guideline66, ibBack, ivBottomImg, ivStatisticsBg, tvGetUp, tvRestTimes,
          tvSleep, tvSleepCount, tvSleepCountTitle, tvTabDay, tvTabMonth, tvTabWeek, tvTitle);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.dortabex.sleep:id/tv_title, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
