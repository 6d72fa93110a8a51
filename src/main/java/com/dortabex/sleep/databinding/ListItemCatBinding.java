/*
 * Binds a list row with two ImageFilterView children and one ImageView under a ConstraintLayout
 * root. inflate builds the row and passes it to bind, which looks the three children up by id in
 * field order, breaks out on the first miss and throws naming it, and otherwise builds the object
 * through the private constructor. The finished object keeps the views in final fields so callers
 * do not repeat lookups.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

public final class ListItemCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageFilterView, so the layout entry with this id must be that type or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageFilterView adLock;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final ImageView ivCat;

  private ListItemCatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView adLock,
      @NonNull ImageFilterView cover, @NonNull ImageView ivCat) {
    this.rootView = rootView;
    this.adLock = adLock;
    this.cover = cover;
    this.ivCat = ivCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block ends either at the return or by a break with id left on the failed lookup; for
    // example, a missing cover leaves id at R.id.cover.
    missingId: {
      id = R.id.adLock;
      ImageFilterView adLock = ViewBindings.findChildViewById(rootView, id);
      if (adLock == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemCatBinding((ConstraintLayout) rootView, adLock, cover, ivCat);
    }
    // getResourceName turns the id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
