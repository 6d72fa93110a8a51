/*
 * Inflates or wraps the activity_rest_timing layout and keeps typed references to its back button,
 * range picker and save button. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and builds the binding only when all three are found. The first id
 * that is absent is reported by its resource name in a NullPointerException.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;
import nl.joery.timerangepicker.TimeRangePicker;

/**
 * Binding for activity_rest_timing: back button, the rest length range picker and the save button.
 */
public final class ActivityRestTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TimeRangePicker minuteRangePicker;

  @NonNull
  public final Button save;

  private ActivityRestTimingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull TimeRangePicker minuteRangePicker, @NonNull Button save) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.minuteRangePicker = minuteRangePicker;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so bind receives the
    // layout's own root and not the parent; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_rest_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestTimingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id,
    // skipping the constructor call and landing on the error path below.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.minute_range_picker;
      TimeRangePicker minuteRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (minuteRangePicker == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a view of any other type
      // throws ClassCastException.
      return new ActivityRestTimingBinding((ConstraintLayout) rootView, ibBack, minuteRangePicker,
          save);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so a missing
    // save button is reported with an entry of save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
