/*
 * Ties the views of the activity_main layout to typed, final fields so callers can reach them
 * without their own id lookups. Data flows one way: inflate builds the view tree from the layout,
 * optionally adds it to a parent, then hands the root to bind. bind searches the root's
 * descendants by id in a fixed order and collects each view. If one is absent, it throws a
 * NullPointerException naming the resource; otherwise it passes every view to the private
 * constructor. The root must be a MotionLayout, and that same object backs both getRoot and the
 * motionLayout field.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortabex.sleep.R;
import com.dortabex.sleep.view.SleepClock;

/**
 * Instances are created only through bind, because the constructor is private. Every public field
 * is final and set once, so a binding always reflects the single view tree it was built from;
 * re-inflating means building a new binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as motionLayout: bind casts the root itself rather than finding a child,
   * and passes it for both parameters.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout achievementRoot;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnMenu1;

  @NonNull
  public final ImageButton btnMenu2;

  @NonNull
  public final ImageButton btnMenu3;

  @NonNull
  public final ImageButton btnMenu4;

  @NonNull
  public final ImageButton btnMenu5;

  @NonNull
  public final TextView btnSleep;

  @NonNull
  public final Button getUpEarlyBtnCancel;

  @NonNull
  public final Button getUpEarlyBtnOk;

  @NonNull
  public final ConstraintLayout getUpEarlyDialogBg;

  @NonNull
  public final TextView getUpEarlyMessage;

  @NonNull
  public final ConstraintLayout getUpEarlyRoot;

  @NonNull
  public final TextView getUpEarlyTitle;

  /**
   * Guideline is a ConstraintLayout helper view, but it is looked up by id exactly like the
   * visible widgets, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineCj;

  @NonNull
  public final ImageView ivAlarmControl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomImg;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivCj;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivLight;

  /**
   * Declared and looked up as a TextView, so code using it must treat it as one; the layout entry
   * for this id must be a TextView subclass or the assignment in bind fails.
   */
  @NonNull
  public final TextView ivMc;

  @NonNull
  public final ImageView ivMoon;

  @NonNull
  public final ImageView ivRightConner;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the layout may use any
   * View subclass for this id.
   */
  @NonNull
  public final View menuPopBg;

  @NonNull
  public final View moneyBg;

  /**
   * Not a separate child: it is the root view cast to MotionLayout, identical to what getRoot
   * returns.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Button openNotificationBtnCancel;

  @NonNull
  public final Button openNotificationBtnOk;

  @NonNull
  public final ConstraintLayout openNotificationDialogBg;

  @NonNull
  public final TextView openNotificationMessage;

  @NonNull
  public final ConstraintLayout openNotificationRoot;

  @NonNull
  public final TextView openNotificationTitle;

  /**
   * A custom view class from the app's own view package; the layout entry with this id must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final SleepClock sleepClock;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCatSay;

  @NonNull
  public final TextView tvCountDownToSleep;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMenu4;

  @NonNull
  public final TextView tvMenu5;

  @NonNull
  public final TextView tvRightConner;

  @NonNull
  public final TextView tvTop;

  /**
   * Takes the views in the same order as the field declarations and checks none of them; the
   * non-null guarantee comes from bind, which only calls this after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout achievementRoot, @NonNull ImageButton btnMenu,
      @NonNull ImageButton btnMenu1, @NonNull ImageButton btnMenu2, @NonNull ImageButton btnMenu3,
      @NonNull ImageButton btnMenu4, @NonNull ImageButton btnMenu5, @NonNull TextView btnSleep,
      @NonNull Button getUpEarlyBtnCancel, @NonNull Button getUpEarlyBtnOk,
      @NonNull ConstraintLayout getUpEarlyDialogBg, @NonNull TextView getUpEarlyMessage,
      @NonNull ConstraintLayout getUpEarlyRoot, @NonNull TextView getUpEarlyTitle,
      @NonNull Guideline guidelineCj, @NonNull ImageView ivAlarmControl, @NonNull ImageView ivBg,
      @NonNull ImageView ivBottomImg, @NonNull ImageView ivCat, @NonNull ImageView ivCj,
      @NonNull ImageView ivGold, @NonNull ImageView ivLight, @NonNull TextView ivMc,
      @NonNull ImageView ivMoon, @NonNull ImageView ivRightConner, @NonNull ImageView ivSun,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull View menuPopBg,
      @NonNull View moneyBg, @NonNull MotionLayout motionLayout,
      @NonNull Button openNotificationBtnCancel, @NonNull Button openNotificationBtnOk,
      @NonNull ConstraintLayout openNotificationDialogBg,
      @NonNull TextView openNotificationMessage, @NonNull ConstraintLayout openNotificationRoot,
      @NonNull TextView openNotificationTitle, @NonNull SleepClock sleepClock,
      @NonNull TextView tvBottom, @NonNull TextView tvCatSay,
      @NonNull TextView tvCountDownToSleep, @NonNull TextView tvGold, @NonNull TextView tvMenu1,
      @NonNull TextView tvMenu2, @NonNull TextView tvMenu3, @NonNull TextView tvMenu4,
      @NonNull TextView tvMenu5, @NonNull TextView tvRightConner, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.achievementRoot = achievementRoot;
    this.btnMenu = btnMenu;
    this.btnMenu1 = btnMenu1;
    this.btnMenu2 = btnMenu2;
    this.btnMenu3 = btnMenu3;
    this.btnMenu4 = btnMenu4;
    this.btnMenu5 = btnMenu5;
    this.btnSleep = btnSleep;
    this.getUpEarlyBtnCancel = getUpEarlyBtnCancel;
    this.getUpEarlyBtnOk = getUpEarlyBtnOk;
    this.getUpEarlyDialogBg = getUpEarlyDialogBg;
    this.getUpEarlyMessage = getUpEarlyMessage;
    this.getUpEarlyRoot = getUpEarlyRoot;
    this.getUpEarlyTitle = getUpEarlyTitle;
    this.guidelineCj = guidelineCj;
    this.ivAlarmControl = ivAlarmControl;
    this.ivBg = ivBg;
    this.ivBottomImg = ivBottomImg;
    this.ivCat = ivCat;
    this.ivCj = ivCj;
    this.ivGold = ivGold;
    this.ivLight = ivLight;
    this.ivMc = ivMc;
    this.ivMoon = ivMoon;
    this.ivRightConner = ivRightConner;
    this.ivSun = ivSun;
    this.lottieAnimationView = lottieAnimationView;
    this.menuPopBg = menuPopBg;
    this.moneyBg = moneyBg;
    this.motionLayout = motionLayout;
    this.openNotificationBtnCancel = openNotificationBtnCancel;
    this.openNotificationBtnOk = openNotificationBtnOk;
    this.openNotificationDialogBg = openNotificationDialogBg;
    this.openNotificationMessage = openNotificationMessage;
    this.openNotificationRoot = openNotificationRoot;
    this.openNotificationTitle = openNotificationTitle;
    this.sleepClock = sleepClock;
    this.tvBottom = tvBottom;
    this.tvCatSay = tvCatSay;
    this.tvCountDownToSleep = tvCountDownToSleep;
    this.tvGold = tvGold;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenu4 = tvMenu4;
    this.tvMenu5 = tvMenu5;
    this.tvRightConner = tvRightConner;
    this.tvTop = tvTop;
  }

  /**
   * Satisfies the ViewBinding contract by returning the view that was given to bind, narrowed to
   * MotionLayout.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent, the inflater builds no
   * LayoutParams from the root's layout attributes.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attaching
    // on, LayoutInflater returns the parent instead of the layout's root, and bind needs the
    // layout root. Passing parent anyway lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent is only workable when attachToParent is false; with true, the addView call
    // below dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point when attachToParent is true, so if bind
    // throws for a missing view the inflated tree stays attached.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a MotionLayout and every
   * required id is present under it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found. For example, if achievement_root exists but btn_menu does not, id ends as
    // R.id.btn_menu and no later view is searched.
    missingId: {
      id = R.id.achievement_root;
      // findChildViewById returns a generic type inferred from the variable, so a view that has
      // the right id but the wrong class fails here with a ClassCastException, not through the
      // missing-view path.
      ConstraintLayout achievementRoot = ViewBindings.findChildViewById(rootView, id);
      if (achievementRoot == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_menu_1;
      ImageButton btnMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu1 == null) {
        break missingId;
      }

      id = R.id.btn_menu_2;
      ImageButton btnMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu2 == null) {
        break missingId;
      }

      id = R.id.btn_menu_3;
      ImageButton btnMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu3 == null) {
        break missingId;
      }

      id = R.id.btn_menu_4;
      ImageButton btnMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu4 == null) {
        break missingId;
      }

      id = R.id.btn_menu_5;
      ImageButton btnMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu5 == null) {
        break missingId;
      }

      // This id is read into a TextView even though its name reads like a button, so the layout
      // may use any TextView subclass for it.
      id = R.id.btn_sleep;
      TextView btnSleep = ViewBindings.findChildViewById(rootView, id);
      if (btnSleep == null) {
        break missingId;
      }

      id = R.id.get_up_early_btn_cancel;
      Button getUpEarlyBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (getUpEarlyBtnCancel == null) {
        break missingId;
      }

      id = R.id.get_up_early_btn_ok;
      Button getUpEarlyBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (getUpEarlyBtnOk == null) {
        break missingId;
      }

      id = R.id.get_up_early_dialog_bg;
      ConstraintLayout getUpEarlyDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (getUpEarlyDialogBg == null) {
        break missingId;
      }

      id = R.id.get_up_early_message;
      TextView getUpEarlyMessage = ViewBindings.findChildViewById(rootView, id);
      if (getUpEarlyMessage == null) {
        break missingId;
      }

      id = R.id.get_up_early_root;
      ConstraintLayout getUpEarlyRoot = ViewBindings.findChildViewById(rootView, id);
      if (getUpEarlyRoot == null) {
        break missingId;
      }

      id = R.id.get_up_early_title;
      TextView getUpEarlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (getUpEarlyTitle == null) {
        break missingId;
      }

      id = R.id.guideline_cj;
      Guideline guidelineCj = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCj == null) {
        break missingId;
      }

      id = R.id.iv_alarm_control;
      ImageView ivAlarmControl = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmControl == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_img;
      ImageView ivBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomImg == null) {
        break missingId;
      }

      id = R.id.iv_cat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.iv_cj;
      ImageView ivCj = ViewBindings.findChildViewById(rootView, id);
      if (ivCj == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_mc;
      // Same rule as its field: the layout view with id iv_mc must be a TextView or the implicit
      // cast fails.
      TextView ivMc = ViewBindings.findChildViewById(rootView, id);
      if (ivMc == null) {
        break missingId;
      }

      id = R.id.iv_moon;
      ImageView ivMoon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoon == null) {
        break missingId;
      }

      id = R.id.iv_right_conner;
      ImageView ivRightConner = ViewBindings.findChildViewById(rootView, id);
      if (ivRightConner == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Lookups into a plain View accept any view with this id, so only presence is checked, never
      // class.
      id = R.id.menu_pop_bg;
      View menuPopBg = ViewBindings.findChildViewById(rootView, id);
      if (menuPopBg == null) {
        break missingId;
      }

      id = R.id.money_bg;
      View moneyBg = ViewBindings.findChildViewById(rootView, id);
      if (moneyBg == null) {
        break missingId;
      }

      // The root cast sits between lookups, so order decides which error appears. With a root that
      // is not a MotionLayout but holds all the earlier ids, this line throws ClassCastException;
      // if one of the earlier ids is missing, the NullPointerException below comes first instead.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // The open-notification dialog views follow the same pattern as the get-up-early group: ok
      // and cancel buttons, a background, a message, a root and a title, each required.
      id = R.id.open_notification_btn_cancel;
      Button openNotificationBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationBtnCancel == null) {
        break missingId;
      }

      id = R.id.open_notification_btn_ok;
      Button openNotificationBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationBtnOk == null) {
        break missingId;
      }

      id = R.id.open_notification_dialog_bg;
      ConstraintLayout openNotificationDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationDialogBg == null) {
        break missingId;
      }

      id = R.id.open_notification_message;
      TextView openNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationMessage == null) {
        break missingId;
      }

      id = R.id.open_notification_root;
      ConstraintLayout openNotificationRoot = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationRoot == null) {
        break missingId;
      }

      id = R.id.open_notification_title;
      TextView openNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTitle == null) {
        break missingId;
      }

      // Requires the custom clock view under this id; a view of another class with the same id
      // fails at the implicit cast.
      id = R.id.sleep_clock;
      SleepClock sleepClock = ViewBindings.findChildViewById(rootView, id);
      if (sleepClock == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_cat_say;
      TextView tvCatSay = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSay == null) {
        break missingId;
      }

      id = R.id.tv_count_down_to_sleep;
      TextView tvCountDownToSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownToSleep == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_menu_1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tv_menu_3;
      TextView tvMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tv_menu_4;
      TextView tvMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu4 == null) {
        break missingId;
      }

      id = R.id.tv_menu_5;
      TextView tvMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu5 == null) {
        break missingId;
      }

      id = R.id.tv_right_conner;
      TextView tvRightConner = ViewBindings.findChildViewById(rootView, id);
      if (tvRightConner == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every local below is known non-null and the return leaves
      // bind without reaching the error path.
      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as motionLayout, so both fields refer
      // to one object.
      return new ActivityMainBinding((MotionLayout) rootView, achievementRoot, btnMenu, btnMenu1,
          btnMenu2, btnMenu3, btnMenu4, btnMenu5, btnSleep, getUpEarlyBtnCancel, getUpEarlyBtnOk,
          getUpEarlyDialogBg, getUpEarlyMessage, getUpEarlyRoot, getUpEarlyTitle, guidelineCj,
          ivAlarmControl, ivBg, ivBottomImg, ivCat, ivCj, ivGold, ivLight, ivMc, ivMoon,
          ivRightConner, ivSun, lottieAnimationView, menuPopBg, moneyBg, motionLayout,
          openNotificationBtnCancel, openNotificationBtnOk, openNotificationDialogBg,
          openNotificationMessage, openNotificationRoot, openNotificationTitle, sleepClock,
          tvBottom, tvCatSay, tvCountDownToSleep, tvGold, tvMenu1, tvMenu2, tvMenu3, tvMenu4,
          tvMenu5, tvRightConner, tvTop);
    }
    // Only reached through a break, because the block's normal end is the return. getResourceName
    // turns the int id into a package:type/entry name for a readable message, and it throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view bind requires; the message carries the resolved name, so
    // callers see which id was missing rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
