/*
 * Binds the seven child views of the fragment_snoring layout, whose root is a ConstraintLayout.
 * inflate inflates without attaching, optionally adds the root to parent, and then calls bind.
 * bind finds each id in a fixed order, throws at the first one that is missing, and otherwise
 * passes the views to the private constructor, which stores them in final fields.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortabex.sleep.R;

public final class FragmentSnoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageFilterView concentrate;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final LottieAnimationView like;

  @NonNull
  public final ImageFilterView nap;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final ImageFilterView sleep;

  /**
   * Arguments are positional, and three each are TextView and ImageFilterView. Swapping two of the
   * same type in bind's call would compile and bind the wrong views.
   */
  private FragmentSnoringBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ImageFilterView concentrate, @NonNull TextView greeting,
      @NonNull LottieAnimationView like, @NonNull ImageFilterView nap, @NonNull TextView sentence,
      @NonNull ImageFilterView sleep) {
    this.rootView = rootView;
    this.author = author;
    this.concentrate = concentrate;
    this.greeting = greeting;
    this.like = like;
    this.nap = nap;
    this.sentence = sentence;
    this.sleep = sleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnoringBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot apply the root's layout_ attributes, so they are
    // dropped.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentSnoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_snoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws after the root has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSnoringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving through any break skips the return and reaches the throw with id naming the failed
    // lookup.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.concentrate;
      ImageFilterView concentrate = ViewBindings.findChildViewById(rootView, id);
      if (concentrate == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.like;
      // The generic result is cast to LottieAnimationView at this assignment. A view with the like
      // id but another class throws ClassCastException instead of being reported as missing.
      LottieAnimationView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.nap;
      ImageFilterView nap = ViewBindings.findChildViewById(rootView, id);
      if (nap == null) {
        break missingId;
      }

      id = R.id.sentence;
      TextView sentence = ViewBindings.findChildViewById(rootView, id);
      if (sentence == null) {
        break missingId;
      }

      id = R.id.sleep;
      ImageFilterView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      return new FragmentSnoringBinding((ConstraintLayout) rootView, author, concentrate, greeting,
          like, nap, sentence, sleep);
    }
    // Example: if every id up to nap is found but sentence is absent, id is R.id.sentence here.
    // getResourceName then yields a name ending in ":id/sentence", and the sleep lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
