/*
 * Holds typed references to the twenty views of the fragment_music layout, so callers can use them
 * without findViewById calls or casts. An instance comes from inflate, which inflates the layout
 * and passes the new root to bind, or from bind called directly on a view tree already built from
 * that layout. bind looks up each child id in a fixed order and throws at the first one that is
 * missing. Otherwise it passes the found views to the private constructor, which stores them in
 * final fields. After that the binding only returns the stored references and does no further
 * lookups.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortabex.sleep.R;

public final class FragmentMusicBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot, the one method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton ibCountDown;

  @NonNull
  public final ImageView ivCountDown10;

  @NonNull
  public final ImageView ivCountDown20;

  @NonNull
  public final ImageView ivCountDown30;

  @NonNull
  public final ImageView ivCountDown60;

  @NonNull
  public final ImageView ivCountDownNone;

  @NonNull
  public final ImageView ivIconLarge;

  @NonNull
  public final ImageView ivMusicControl;

  @NonNull
  public final RelativeLayout rlCountDown10;

  @NonNull
  public final RelativeLayout rlCountDown20;

  @NonNull
  public final RelativeLayout rlCountDown30;

  @NonNull
  public final RelativeLayout rlCountDown60;

  @NonNull
  public final RelativeLayout rlCountDownNone;

  @NonNull
  public final RelativeLayout rlCountDownPop;

  @NonNull
  public final TabLayout tabLayoutMusic;

  @NonNull
  public final ViewPager viewPagerMusic;

  @NonNull
  public final ImageView wave;

  @NonNull
  public final ImageView waveCircle;

  /**
   * Arguments are matched purely by position, and nine parameters are ImageView and six are
   * RelativeLayout. Swapping two neighbours in the call from bind would still compile, but would
   * store the wrong view in a field with no error at runtime.
   */
  private FragmentMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull Guideline guideline, @NonNull ImageButton ibCountDown,
      @NonNull ImageView ivCountDown10, @NonNull ImageView ivCountDown20,
      @NonNull ImageView ivCountDown30, @NonNull ImageView ivCountDown60,
      @NonNull ImageView ivCountDownNone, @NonNull ImageView ivIconLarge,
      @NonNull ImageView ivMusicControl, @NonNull RelativeLayout rlCountDown10,
      @NonNull RelativeLayout rlCountDown20, @NonNull RelativeLayout rlCountDown30,
      @NonNull RelativeLayout rlCountDown60, @NonNull RelativeLayout rlCountDownNone,
      @NonNull RelativeLayout rlCountDownPop, @NonNull TabLayout tabLayoutMusic,
      @NonNull ViewPager viewPagerMusic, @NonNull ImageView wave, @NonNull ImageView waveCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.guideline = guideline;
    this.ibCountDown = ibCountDown;
    this.ivCountDown10 = ivCountDown10;
    this.ivCountDown20 = ivCountDown20;
    this.ivCountDown30 = ivCountDown30;
    this.ivCountDown60 = ivCountDown60;
    this.ivCountDownNone = ivCountDownNone;
    this.ivIconLarge = ivIconLarge;
    this.ivMusicControl = ivMusicControl;
    this.rlCountDown10 = rlCountDown10;
    this.rlCountDown20 = rlCountDown20;
    this.rlCountDown30 = rlCountDown30;
    this.rlCountDown60 = rlCountDown60;
    this.rlCountDownNone = rlCountDownNone;
    this.rlCountDownPop = rlCountDownPop;
    this.tabLayoutMusic = tabLayoutMusic;
    this.viewPagerMusic = viewPagerMusic;
    this.wave = wave;
    this.waveCircle = waveCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, so the root and every child
    // field belong to one view tree.
    return rootView;
  }

  /**
   * Passes a null parent and false. With no container, LayoutInflater cannot turn the root's
   * layout_ attributes into layout params, so those XML attributes are dropped for this root.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When it is false, parent may be null and is used only to build the root's layout params.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent. Attaching is done separately below, which keeps bind's argument the layout's own
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup fails, the exception is thrown while the inflated
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of fragment_music: every one of the twenty ids must exist
   * beneath it, and the root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw below, with id still holding the id whose lookup
    // failed. The only normal exit from this block is the return at its end.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no view carries the id. Its generic result is cast to
      // the declared type at this assignment, so a view with the right id but a different class
      // throws ClassCastException here instead of being reported as missing.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        // Example: if btn_cancel is found but guideline is not, id equals R.id.guideline when this
        // break runs. The message then names guideline, and the remaining eighteen lookups never
        // run.
        break missingId;
      }

      id = R.id.ib_count_down;
      ImageButton ibCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ibCountDown == null) {
        break missingId;
      }

      id = R.id.iv_count_down_10;
      ImageView ivCountDown10 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDown10 == null) {
        break missingId;
      }

      id = R.id.iv_count_down_20;
      ImageView ivCountDown20 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDown20 == null) {
        break missingId;
      }

      id = R.id.iv_count_down_30;
      ImageView ivCountDown30 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDown30 == null) {
        break missingId;
      }

      id = R.id.iv_count_down_60;
      ImageView ivCountDown60 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDown60 == null) {
        break missingId;
      }

      id = R.id.iv_count_down_none;
      ImageView ivCountDownNone = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDownNone == null) {
        break missingId;
      }

      id = R.id.iv_icon_large;
      ImageView ivIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLarge == null) {
        break missingId;
      }

      id = R.id.iv_music_control;
      ImageView ivMusicControl = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicControl == null) {
        break missingId;
      }

      id = R.id.rl_count_down_10;
      RelativeLayout rlCountDown10 = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDown10 == null) {
        break missingId;
      }

      id = R.id.rl_count_down_20;
      RelativeLayout rlCountDown20 = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDown20 == null) {
        break missingId;
      }

      id = R.id.rl_count_down_30;
      RelativeLayout rlCountDown30 = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDown30 == null) {
        break missingId;
      }

      id = R.id.rl_count_down_60;
      RelativeLayout rlCountDown60 = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDown60 == null) {
        break missingId;
      }

      id = R.id.rl_count_down_none;
      RelativeLayout rlCountDownNone = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDownNone == null) {
        break missingId;
      }

      id = R.id.rl_count_down_pop;
      RelativeLayout rlCountDownPop = ViewBindings.findChildViewById(rootView, id);
      if (rlCountDownPop == null) {
        break missingId;
      }

      id = R.id.tab_layout_music;
      TabLayout tabLayoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMusic == null) {
        break missingId;
      }

      id = R.id.view_pager_music;
      ViewPager viewPagerMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMusic == null) {
        break missingId;
      }

      id = R.id.wave;
      ImageView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      id = R.id.waveCircle;
      ImageView waveCircle = ViewBindings.findChildViewById(rootView, id);
      if (waveCircle == null) {
        break missingId;
      }

      // rootView is cast only after all twenty lookups have succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new FragmentMusicBinding((ConstraintLayout) rootView, btnCancel, guideline,
          ibCountDown, ivCountDown10, ivCountDown20, ivCountDown30, ivCountDown60,
          ivCountDownNone, ivIconLarge, ivMusicControl, rlCountDown10, rlCountDown20,
          rlCountDown30, rlCountDown60, rlCountDownNone, rlCountDownPop, tabLayoutMusic,
          viewPagerMusic, wave, waveCircle);
    }
    // getResourceName turns the int id into a readable "package:type/entry" name such as
    // com.dortabex.sleep:id/guideline. It throws Resources.NotFoundException if the id is not in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what lets every public field be declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
