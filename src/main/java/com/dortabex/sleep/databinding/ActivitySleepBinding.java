/*
 * Inflates or wraps activity_sleep and keeps typed references to its seven required children, one
 * of which, the function bar include, is itself wrapped in a ViewFunctionBarBinding. bind looks
 * the ids up in a fixed order: back, clock, function_bar, the count-down text, sleep, text_top and
 * time_text. It stops at the first one that is not found and throws a NullPointerException naming
 * it, so when several views are missing only the earliest in that order is reported. The
 * constructor runs only when every lookup succeeds.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;
import nl.joery.timerangepicker.TimeRangePicker;

/**
 * Binds R.layout.activity_sleep: the bedtime clock, the time and countdown texts, the sleep button
 * and the function bar include.
 */
public final class ActivitySleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterButton back;

  @NonNull
  public final TimeRangePicker clock;

  /**
   * The include is held as its own binding rather than as a View, so its children are reached
   * through functionBar's fields.
   */
  @NonNull
  public final ViewFunctionBarBinding functionBar;

  @NonNull
  public final TextView goToBedCountDownText;

  @NonNull
  public final Button sleep;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView timeText;

  private ActivitySleepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterButton back,
      @NonNull TimeRangePicker clock, @NonNull ViewFunctionBarBinding functionBar,
      @NonNull TextView goToBedCountDownText, @NonNull Button sleep, @NonNull TextView textTop,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.back = back;
    this.clock = clock;
    this.functionBar = functionBar;
    this.goToBedCountDownText = goToBedCountDownText;
    this.sleep = sleep;
    this.textTop = textTop;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the manual addView means bind always gets the layout
    // root, and attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break jumps straight to the exception after this block; the block never ends normally
    // because its last statement returns the finished binding.
    missingId: {
      id = R.id.back;
      ImageFilterButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clock;
      TimeRangePicker clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.function_bar;
      // The include is first found as a plain View, so a missing include is reported as
      // function_bar before ViewFunctionBarBinding.bind is ever reached.
      View functionBar = ViewBindings.findChildViewById(rootView, id);
      if (functionBar == null) {
        break missingId;
      }
      // An exception thrown by ViewFunctionBarBinding.bind is not caught here; it leaves this
      // method directly and bypasses the missing-id report below.
      ViewFunctionBarBinding binding_functionBar = ViewFunctionBarBinding.bind(functionBar);

      id = R.id.go_to_bed_count_down_text;
      TextView goToBedCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (goToBedCountDownText == null) {
        break missingId;
      }

      id = R.id.sleep;
      Button sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException even after all children were found.
      return new ActivitySleepBinding((ConstraintLayout) rootView, back, clock, binding_functionBar,
          goToBedCountDownText, sleep, textTop, timeText);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
