/*
 * Binds the concentration layout's views to final fields, one of which is the binding of the
 * included function bar. inflate creates the views and always ends in bind, which checks nine ids
 * in a fixed order and, for the include, builds a nested binding from the view it finds. Only when
 * every lookup succeeds does bind call the private constructor. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

/**
 * Binds R.layout.activity_concentration: the minute picker, the countdown and timer texts, the mode
 * switch, the button and the function bar include.
 */
public final class ActivityConcentrationBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmText;

  @NonNull
  public final ImageFilterButton back;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView countDownText;

  /**
   * Unlike the other fields this holds a binding, not a view; its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final ViewFunctionBarBinding functionBar;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final ImageFilterButton timerMode;

  @NonNull
  public final TextView timerText;

  /**
   * Private so every instance comes from bind, which passes only non-null values for each
   * parameter.
   */
  private ActivityConcentrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmText, @NonNull ImageFilterButton back, @NonNull Button button,
      @NonNull TextView countDownText, @NonNull ViewFunctionBarBinding functionBar,
      @NonNull NumberPicker minutePicker, @NonNull TextView suffix,
      @NonNull ImageFilterButton timerMode, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.alarmText = alarmText;
    this.back = back;
    this.button = button;
    this.countDownText = countDownText;
    this.functionBar = functionBar;
    this.minutePicker = minutePicker;
    this.suffix = suffix;
    this.timerMode = timerMode;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConcentrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConcentrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_concentration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConcentrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alarm_text;
      TextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageFilterButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.function_bar;
      // The include is found as a plain View because only its own binding class knows what it
      // contains.
      View functionBar = ViewBindings.findChildViewById(rootView, id);
      if (functionBar == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found, before minute_picker and the
      // later ids are looked up, so any error it raises comes first.
      ViewFunctionBarBinding binding_functionBar = ViewFunctionBarBinding.bind(functionBar);

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.timer_mode;
      ImageFilterButton timerMode = ViewBindings.findChildViewById(rootView, id);
      if (timerMode == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      return new ActivityConcentrationBinding((ConstraintLayout) rootView, alarmText, back, button,
          countDownText, binding_functionBar, minutePicker, suffix, timerMode, timerText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
