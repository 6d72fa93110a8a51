/*
 * Holds typed references to the views of the guide settings layout: the back button, title and
 * content texts, hour and minute pickers, the bedtime and wake-up texts, a TimeRangePicker, the
 * sleep count texts and three buttons. inflate builds the tree and passes its root to bind, which
 * resolves fifteen ids one after another in a fixed order. Only when all of them are found does
 * bind call the private constructor, so callers never see a partly filled binding. The first
 * missing id stops the lookups and is reported in a NullPointerException.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;
import nl.joery.timerangepicker.TimeRangePicker;

/**
 * Binding for activity_guide_setting: the sleep goal pickers, the bedtime and wake-up range picker and the step buttons.
 */
public final class ActivityGuideSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree as returned by getRoot; bind casts the given view to
   * ConstraintLayout, so the layout must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView sleep;

  @NonNull
  public final TextView getUpTime;

  @NonNull
  public final TextView getUp;

  /**
   * A view from the nl.joery timerangepicker library; bind resolves it by id like the platform
   * widgets, so no special handling is needed here.
   */
  @NonNull
  public final TimeRangePicker timeRangePicker;

  @NonNull
  public final TextView sleepCount;

  @NonNull
  public final TextView sleepCountTitle;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnMiddle;

  /**
   * Private, so instances come only from bind; the argument order matches the field order, and
   * swapping two same-typed arguments here, such as the pickers or the buttons, would not be
   * caught by the compiler.
   */
  private ActivityGuideSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull TextView tvTitle, @NonNull TextView tvContent,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull TextView sleepTime, @NonNull TextView sleep, @NonNull TextView getUpTime,
      @NonNull TextView getUp, @NonNull TimeRangePicker timeRangePicker,
      @NonNull TextView sleepCount, @NonNull TextView sleepCountTitle, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull Button btnMiddle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.sleepTime = sleepTime;
    this.sleep = sleep;
    this.getUpTime = getUpTime;
    this.getUp = getUp;
    this.timeRangePicker = timeRangePicker;
    this.sleepCount = sleepCount;
    this.sleepCountTitle = sleepCountTitle;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnMiddle = btnMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; when a
    // parent is passed, it still provides layout params.
    View root = inflater.inflate(R.layout.activity_guide_setting, parent, false);
    // Attaching is done by hand after inflating, and it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it names the view
    // that was missing.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared, so in a layout missing several
      // views, the error names the earliest one in this sequence.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.sleep_time;
      TextView sleepTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepTime == null) {
        break missingId;
      }

      id = R.id.sleep;
      TextView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.get_up_time;
      TextView getUpTime = ViewBindings.findChildViewById(rootView, id);
      if (getUpTime == null) {
        break missingId;
      }

      id = R.id.get_up;
      TextView getUp = ViewBindings.findChildViewById(rootView, id);
      if (getUp == null) {
        break missingId;
      }

      // TimeRangePicker is looked up by id like the other views, after get_up and before
      // sleep_count.
      id = R.id.time_range_picker;
      TimeRangePicker timeRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (timeRangePicker == null) {
        break missingId;
      }

      id = R.id.sleep_count;
      TextView sleepCount = ViewBindings.findChildViewById(rootView, id);
      if (sleepCount == null) {
        break missingId;
      }

      id = R.id.sleep_count_title;
      TextView sleepCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepCountTitle == null) {
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_middle;
      Button btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the root is another view type.
      return new ActivityGuideSettingBinding((ConstraintLayout) rootView, ibBack, tvTitle,
          tvContent, hourPicker, minutePicker, sleepTime, sleep, getUpTime, getUp, timeRangePicker,
          sleepCount, sleepCountTitle, btnLeft, btnRight, btnMiddle);
    }
    // getResourceName gives the package:type/entry form of the missing id, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
