/*
 * Binds the music screen layout: the back button, the FragmentContainerView that hosts its
 * fragment, and the binding of the included achievement popup. inflate builds the views and calls
 * bind, which looks up the popup include first, wraps it in its own binding, then finds the
 * container and the back button. A binding is returned only when all three lookups succeed;
 * otherwise a NullPointerException names the first id that was missing.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortabex.sleep.R;

/**
 * Binds R.layout.activity_music: the back button, the container for the music fragment and the
 * included achievement popup.
 */
public final class ActivityMusicBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the view it was given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the popup's own children are reached through it.
   */
  @NonNull
  public final ViewAchievementPopBinding achievementPop;

  /**
   * Only looked up here; which fragment it holds is decided outside this class.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageButton ibBack;

  private ActivityMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAchievementPopBinding achievementPop,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageButton ibBack) {
    this.rootView = rootView;
    this.achievementPop = achievementPop;
    this.fragmentContainerView = fragmentContainerView;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back instead of the parent; a given parent
    // still sets layout params before the manual addView.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id on the missing view so the code after the block
    // can name it.
    missingId: {
      id = R.id.achievement_pop;
      View achievementPop = ViewBindings.findChildViewById(rootView, id);
      if (achievementPop == null) {
        break missingId;
      }
      // The popup binding is built before fragment_container_view and ib_back are checked, so any
      // error it raises comes before theirs.
      ViewAchievementPopBinding binding_achievementPop = ViewAchievementPopBinding.bind(achievementPop);

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Reached only with all three values non-null; the constructor stores them unchanged.
      return new ActivityMusicBinding((ConstraintLayout) rootView, binding_achievementPop,
          fragmentContainerView, ibBack);
    }
    // The resource name is the package:type/entry form of the id, which makes the error easier to
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
