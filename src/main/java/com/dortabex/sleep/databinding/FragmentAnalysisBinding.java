/*
 * Inflates or wraps fragment_analysis and keeps typed references to the SleepStatistics chart, the
 * four summary texts and the three tab texts. bind checks the eight ids in a fixed order:
 * data_statistics, tv_get_up, tv_rest_times, tv_sleep, tv_sleep_count, tv_tab_day, tv_tab_month
 * and tv_tab_week. It stops at the first one that is not found and throws a NullPointerException
 * naming it. For example, if both tv_sleep and tv_tab_week are absent, only tv_sleep is reported.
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

import com.dortabex.sleep.R;
import com.dortabex.sleep.view.SleepStatistics;

/**
 * Binds R.layout.fragment_analysis: the day, week and month tabs, the four summary texts and the
 * chart.
 */
public final class FragmentAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom SleepStatistics view; findChildViewById infers its return type from this
   * declaration, so a view with this id that is not a SleepStatistics fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SleepStatistics dataStatistics;

  @NonNull
  public final TextView tvGetUp;

  @NonNull
  public final TextView tvRestTimes;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepCount;

  @NonNull
  public final TextView tvTabDay;

  @NonNull
  public final TextView tvTabMonth;

  @NonNull
  public final TextView tvTabWeek;

  /**
   * Private, so instances come only from bind, which passes every view only after its null check
   * has passed.
   */
  private FragmentAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepStatistics dataStatistics, @NonNull TextView tvGetUp,
      @NonNull TextView tvRestTimes, @NonNull TextView tvSleep, @NonNull TextView tvSleepCount,
      @NonNull TextView tvTabDay, @NonNull TextView tvTabMonth, @NonNull TextView tvTabWeek) {
    this.rootView = rootView;
    this.dataStatistics = dataStatistics;
    this.tvGetUp = tvGetUp;
    this.tvRestTimes = tvRestTimes;
    this.tvSleep = tvSleep;
    this.tvSleepCount = tvSleepCount;
    this.tvTabDay = tvTabDay;
    this.tvTabMonth = tvTabMonth;
    this.tvTabWeek = tvTabWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.data_statistics;
      // As with every lookup below, the returned view is cast to the declared type, so a view of
      // the wrong class with the right id fails with ClassCastException instead of the missing-id
      // error.
      SleepStatistics dataStatistics = ViewBindings.findChildViewById(rootView, id);
      if (dataStatistics == null) {
        break missingId;
      }

      id = R.id.tv_get_up;
      TextView tvGetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUp == null) {
        break missingId;
      }

      id = R.id.tv_rest_times;
      TextView tvRestTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTimes == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_count;
      TextView tvSleepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCount == null) {
        break missingId;
      }

      id = R.id.tv_tab_day;
      TextView tvTabDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDay == null) {
        break missingId;
      }

      id = R.id.tv_tab_month;
      TextView tvTabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMonth == null) {
        break missingId;
      }

      id = R.id.tv_tab_week;
      TextView tvTabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWeek == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAnalysisBinding((ConstraintLayout) rootView, dataStatistics, tvGetUp,
          tvRestTimes, tvSleep, tvSleepCount, tvTabDay, tvTabMonth, tvTabWeek);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
