/*
 * Binds the main navigation layout: the FragmentContainerView that shows the current tab, the tab
 * texts for analysis, music, setting and sleep, the cat house image, and the binding of the
 * included achievement popup. inflate builds the views and passes the root to bind. bind finds the
 * popup include first and wraps it in its own binding, then resolves the remaining six ids in
 * order. Only when all of them are found is the binding constructed; otherwise a
 * NullPointerException names the first missing id.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

/**
 * Binds R.layout.activity_navigation: the bottom bar, the tab container and the included
 * achievement popup.
 */
public final class ActivityNavigationBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the popup include's binding, not a plain view, so its children are reached through it.
   */
  @NonNull
  public final ViewAchievementPopBinding achievementPop;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final ImageView catHouse;

  /**
   * Only looked up here; this class does not choose which fragment is shown.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView music;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView sleep;

  /**
   * Private so only bind creates instances; the arguments follow the alphabetical order used for
   * the lookups.
   */
  private ActivityNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAchievementPopBinding achievementPop, @NonNull TextView analysis,
      @NonNull ImageView catHouse, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull TextView music, @NonNull TextView setting, @NonNull TextView sleep) {
    this.rootView = rootView;
    this.achievementPop = achievementPop;
    this.analysis = analysis;
    this.catHouse = catHouse;
    this.fragmentContainerView = fragmentContainerView;
    this.music = music;
    this.setting = setting;
    this.sleep = sleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the navigation root and not the parent; a given
    // parent still sets layout params before addView below.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.achievement_pop;
      View achievementPop = ViewBindings.findChildViewById(rootView, id);
      if (achievementPop == null) {
        break missingId;
      }
      // Built before the tab views are looked up, so any error it raises comes before theirs.
      ViewAchievementPopBinding binding_achievementPop = ViewAchievementPopBinding.bind(achievementPop);

      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.cat_house;
      ImageView catHouse = ViewBindings.findChildViewById(rootView, id);
      if (catHouse == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.music;
      TextView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sleep;
      TextView sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      // Reached only when all seven values were found; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityNavigationBinding((ConstraintLayout) rootView, binding_achievementPop,
          analysis, catHouse, fragmentContainerView, music, setting, sleep);
    }
    // The id becomes its package:type/entry resource name so the message names the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
