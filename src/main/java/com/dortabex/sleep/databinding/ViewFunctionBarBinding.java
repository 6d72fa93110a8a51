/*
 * Binds a bar holding two ImageFilterButton views, two text views and a guideline under a
 * ConstraintLayout root. inflate builds the bar and hands it to bind, which finds the five
 * children by id in field order, breaks out on the first missing one and throws with its resource
 * name. Otherwise the private constructor stores all five in final fields. Because the bar can be
 * inflated into a parent, the view can be added to a container directly and bound in one call.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

public final class ViewFunctionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageFilterButton, so a view of another type with this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageFilterButton function1;

  @NonNull
  public final ImageFilterButton function2;

  @NonNull
  public final TextView functionText1;

  @NonNull
  public final TextView functionText2;

  /**
   * A layout helper, but bind requires it like the visible views.
   */
  @NonNull
  public final Guideline guideline;

  private ViewFunctionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterButton function1, @NonNull ImageFilterButton function2,
      @NonNull TextView functionText1, @NonNull TextView functionText2,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.function1 = function1;
    this.function2 = function2;
    this.functionText1 = functionText1;
    this.functionText2 = functionText2;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunctionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the bar's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunctionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so parent only supplies layout params; with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_function_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunctionBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first absent view decides the message: if functionText1 and guideline are both missing,
    // functionText1 is named because its lookup comes first.
    missingId: {
      id = R.id.function1;
      ImageFilterButton function1 = ViewBindings.findChildViewById(rootView, id);
      if (function1 == null) {
        break missingId;
      }

      id = R.id.function2;
      ImageFilterButton function2 = ViewBindings.findChildViewById(rootView, id);
      if (function2 == null) {
        break missingId;
      }

      id = R.id.functionText1;
      TextView functionText1 = ViewBindings.findChildViewById(rootView, id);
      if (functionText1 == null) {
        break missingId;
      }

      id = R.id.functionText2;
      TextView functionText2 = ViewBindings.findChildViewById(rootView, id);
      if (functionText2 == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all four other views were found.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewFunctionBarBinding((ConstraintLayout) rootView, function1, function2,
          functionText1, functionText2, guideline);
    }
    // getResourceName turns the id into package:type/entry form, for example a name ending in
    // id/function2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
