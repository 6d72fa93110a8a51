/*
 * Holds typed references to the twenty-one views of the fragment_setting layout, whose root is a
 * ScrollView. inflate always inflates without attaching, adds the root to parent only when asked,
 * and then hands the root to bind. bind looks up the ids one after another and throws at the first
 * absent one. When all are found, it passes them to the private constructor, which assigns them to
 * final fields. The binding does no further lookups afterwards.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dortabex.sleep.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The ScrollView root is private and reachable only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout aboutUs;

  @NonNull
  public final ConstraintLayout achievement;

  @NonNull
  public final ConstraintLayout alarmNotWorking;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final SwitchMaterial catDubbing;

  @NonNull
  public final ImageView catProfile;

  @NonNull
  public final ImageView changeCat;

  @NonNull
  public final SwitchMaterial goToSleepAlert;

  @NonNull
  public final TextView imei;

  @NonNull
  public final ConstraintLayout imeiLabel;

  @NonNull
  public final TextView imeiTitle;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ConstraintLayout sleepGoals;

  @NonNull
  public final TextView sleepGoalsText;

  @NonNull
  public final ConstraintLayout sleepTiming;

  @NonNull
  public final TextView sleepTimingText;

  @NonNull
  public final TextView token;

  @NonNull
  public final ConstraintLayout tokenLabel;

  @NonNull
  public final TextView tokenTitle;

  /**
   * Parameters are positional, and the list contains nine ConstraintLayout, six TextView, four
   * ImageView and two SwitchMaterial. Reordering same-typed arguments in bind's call would compile
   * and silently bind views to the wrong fields.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout aboutUs, @NonNull ConstraintLayout achievement,
      @NonNull ConstraintLayout alarmNotWorking, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull SwitchMaterial catDubbing,
      @NonNull ImageView catProfile, @NonNull ImageView changeCat,
      @NonNull SwitchMaterial goToSleepAlert, @NonNull TextView imei,
      @NonNull ConstraintLayout imeiLabel, @NonNull TextView imeiTitle,
      @NonNull ConstraintLayout rateUs, @NonNull ConstraintLayout share,
      @NonNull ConstraintLayout sleepGoals, @NonNull TextView sleepGoalsText,
      @NonNull ConstraintLayout sleepTiming, @NonNull TextView sleepTimingText,
      @NonNull TextView token, @NonNull ConstraintLayout tokenLabel,
      @NonNull TextView tokenTitle) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.achievement = achievement;
    this.alarmNotWorking = alarmNotWorking;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.catDubbing = catDubbing;
    this.catProfile = catProfile;
    this.changeCat = changeCat;
    this.goToSleepAlert = goToSleepAlert;
    this.imei = imei;
    this.imeiLabel = imeiLabel;
    this.imeiTitle = imeiTitle;
    this.rateUs = rateUs;
    this.share = share;
    this.sleepGoals = sleepGoals;
    this.sleepGoalsText = sleepGoalsText;
    this.sleepTiming = sleepTiming;
    this.sleepTimingText = sleepTimingText;
    this.token = token;
    this.tokenLabel = tokenLabel;
    this.tokenTitle = tokenTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML cannot be turned into layout
    // params and are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If it is null while attachToParent is
   * true, the addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the layout's root and not parent.
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a failed lookup throws after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the inflated root of fragment_setting: all twenty-one ids must be
   * present beneath it, and it must be a ScrollView.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break leaves the block with id set to the failing lookup's id. The block otherwise
    // ends in a return, so the throw is reached only after a break.
    missingId: {
      id = R.id.about_us;
      // findChildViewById yields null when the id is absent. The generic result is cast to
      // ConstraintLayout at this assignment, so a view with a matching id but a different class
      // raises ClassCastException rather than the missing-view error.
      ConstraintLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.achievement;
      ConstraintLayout achievement = ViewBindings.findChildViewById(rootView, id);
      if (achievement == null) {
        break missingId;
      }

      id = R.id.alarm_not_working;
      ConstraintLayout alarmNotWorking = ViewBindings.findChildViewById(rootView, id);
      if (alarmNotWorking == null) {
        break missingId;
      }

      id = R.id.arrow_1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow_2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        // Example: if the layout lacks arrow_2, the first four lookups succeed and id is
        // R.id.arrow_2 at this break. The message ends in ":id/arrow_2", and the remaining sixteen
        // lookups are skipped.
        break missingId;
      }

      id = R.id.cat_dubbing;
      SwitchMaterial catDubbing = ViewBindings.findChildViewById(rootView, id);
      if (catDubbing == null) {
        break missingId;
      }

      id = R.id.cat_profile;
      ImageView catProfile = ViewBindings.findChildViewById(rootView, id);
      if (catProfile == null) {
        break missingId;
      }

      id = R.id.change_cat;
      ImageView changeCat = ViewBindings.findChildViewById(rootView, id);
      if (changeCat == null) {
        break missingId;
      }

      id = R.id.go_to_sleep_alert;
      SwitchMaterial goToSleepAlert = ViewBindings.findChildViewById(rootView, id);
      if (goToSleepAlert == null) {
        break missingId;
      }

      id = R.id.imei;
      TextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      // imeiLabel, imeiTitle, tokenLabel and tokenTitle are camelCase in R.id, unlike the
      // snake_case ids around them, so these constants must match the layout's spelling exactly.
      id = R.id.imeiLabel;
      ConstraintLayout imeiLabel = ViewBindings.findChildViewById(rootView, id);
      if (imeiLabel == null) {
        break missingId;
      }

      id = R.id.imeiTitle;
      TextView imeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (imeiTitle == null) {
        break missingId;
      }

      id = R.id.rate_us;
      ConstraintLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      ConstraintLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sleep_goals;
      ConstraintLayout sleepGoals = ViewBindings.findChildViewById(rootView, id);
      if (sleepGoals == null) {
        break missingId;
      }

      id = R.id.sleep_goals_text;
      TextView sleepGoalsText = ViewBindings.findChildViewById(rootView, id);
      if (sleepGoalsText == null) {
        break missingId;
      }

      id = R.id.sleep_timing;
      ConstraintLayout sleepTiming = ViewBindings.findChildViewById(rootView, id);
      if (sleepTiming == null) {
        break missingId;
      }

      id = R.id.sleep_timing_text;
      TextView sleepTimingText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimingText == null) {
        break missingId;
      }

      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      id = R.id.tokenLabel;
      ConstraintLayout tokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tokenLabel == null) {
        break missingId;
      }

      id = R.id.tokenTitle;
      TextView tokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds. A root of another class throws
      // ClassCastException at this point.
      return new FragmentSettingBinding((ScrollView) rootView, aboutUs, achievement,
          alarmNotWorking, arrow1, arrow2, catDubbing, catProfile, changeCat, goToSleepAlert, imei,
          imeiLabel, imeiTitle, rateUs, share, sleepGoals, sleepGoalsText, sleepTiming,
          sleepTimingText, token, tokenLabel, tokenTitle);
    }
    // getResourceName converts the int id to a name such as com.dortabex.sleep:id/arrow_2 for the
    // message. It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
