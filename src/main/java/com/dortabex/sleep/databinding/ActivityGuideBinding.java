/*
 * Wires the first-run guide layout to three typed fields: the skip text, a ViewPager2 and its
 * ViewPagerIndicatorLine. inflate creates the views and calls bind, which resolves each id in
 * order and returns a binding only if all three exist. The first missing id stops the lookups and
 * ends in a NullPointerException carrying that id's resource name. The indicator is only found
 * here; this class does not link it to the pager.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortabex.sleep.R;
import com.dortabex.sleep.view.ViewPagerIndicatorLine;

/**
 * Binding for activity_guide: the skip label, the guide pager and its line indicator.
 */
public final class ActivityGuideBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use that as its top element or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPagerIndicatorLine viewPagerIndicator;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPager, @NonNull ViewPagerIndicatorLine viewPagerIndicator) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; the optional parent only
    // provides layout params until addView below.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_skip, view_pager, view_pager_indicator; breaking out keeps the failing id for
    // the exception below.
    missingId: {
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      ViewPagerIndicatorLine viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so every field of the binding is
      // non-null.
      return new ActivityGuideBinding((ConstraintLayout) rootView, tvSkip, viewPager,
          viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
