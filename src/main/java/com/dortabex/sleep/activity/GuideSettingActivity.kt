/*
 * Runs a two-step setup guide: first a sleep goal picked on two number pickers, then a bedtime and
 * wake-up time picked on a time range picker. User input is forwarded to ViewModelGuideSetting,
 * and the screen only renders that ViewModel's LiveData back into the views. The ViewModel owns
 * all state, including currentStep, which both onClick and the step observer depend on. onCreate
 * must configure the pickers before the observers push values into them, and only then ask the
 * ViewModel to load its initial data. Skipping and saving both leave for NavigationActivity.
 */
package com.dortabex.sleep.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.databinding.ActivityGuideSettingBinding
import com.dortabex.sleep.utils.TimeUtils
import com.dortabex.sleep.viewModel.ViewModelGuideSetting
import nl.joery.timerangepicker.TimeRangePicker

/**
 * The activity is its own listener for both picker kinds and, through BaseActivity, for button
 * clicks, so every user change is routed through the overrides below.
 */
class GuideSettingActivity : BaseActivity(), NumberPicker.OnValueChangeListener,
    TimeRangePicker.OnTimeChangeListener {
    private val viewModelGuideSetting: ViewModelGuideSetting by viewModels()
    private lateinit var viewBinding: ActivityGuideSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGuideSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Picker ranges and displayed values are set first because NumberPicker clamps any value
        // assigned to it to minValue..maxValue. Observers are then registered, and initData runs
        // last so the ViewModel's initial values reach already-configured views.
        initView()
        observeViewModel()
        initData()
    }

    private lateinit var hourPickerDisplayedValues: Array<String>
    private lateinit var minutePickerDisplayedValues: Array<String>

    private fun initView() {
        hourPickerDisplayedValues = resources.getStringArray(R.array.total_hours)
        with(viewBinding.hourPicker) {
            minValue = 0
            // Picker values are indexes, not hours: 0..9 gives ten positions, each shown as the
            // matching entry of total_hours. These indexes are what is sent to setSleepGoals.
            maxValue = 9
            displayedValues = hourPickerDisplayedValues
            setOnValueChangedListener(this@GuideSettingActivity)
        }

        minutePickerDisplayedValues = resources.getStringArray(R.array.total_minutes)
        with(viewBinding.minutePicker) {
            minValue = 0
            // Only two minute positions, 0 and 1, each labelled from total_minutes.
            maxValue = 1
            displayedValues = minutePickerDisplayedValues
            setOnValueChangedListener(this@GuideSettingActivity)
        }

        with(viewBinding.timeRangePicker) {
            // The selectable range can be no shorter than 4:00 and no longer than 13:30.
            minDuration = TimeRangePicker.Time(4, 0)
            maxDuration = TimeRangePicker.Time(13, 30)
            setOnTimeChangeListener(this@GuideSettingActivity)
        }

        // Both buttons are handled in onClick below.
        viewBinding.btnLeft.setOnClickListener(this)
        viewBinding.btnRight.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // The ViewModel supplies picker indexes in the same 0-based space as the pickers, not raw
        // hours or minutes.
        viewModelGuideSetting.sleepGoalsHourNumberPickerIndex.observe(this) { index ->
            viewBinding.hourPicker.value = index
        }
        viewModelGuideSetting.sleepGoalsMinuteNumberPickerIndex.observe(this) { index ->
            viewBinding.minutePicker.value = index
        }

        viewModelGuideSetting.sleepStr.observe(this) { sleepStr -> viewBinding.sleepTime.text = sleepStr }
        viewModelGuideSetting.getUpStr.observe(this) { getUpStr -> viewBinding.getUpTime.text = getUpStr }

        // The range picker is positioned in minutes, while the labels above it get preformatted
        // strings.
        viewModelGuideSetting.sleepMinuteForPicker.observe(this) { minutes -> viewBinding.timeRangePicker.startTimeMinutes = minutes }
        viewModelGuideSetting.getUpMinuteForPicker.observe(this) { minutes -> viewBinding.timeRangePicker.endTimeMinutes = minutes }

        viewModelGuideSetting.sleepCountMinutes.observe(this) { minutes ->
            viewBinding.sleepCount.text = TimeUtils.getHourMinuteByMinute(this, minutes)
        }

        // Only steps 0 and 1 are handled, and any other value leaves the views unchanged. Hidden
        // views use INVISIBLE rather than GONE, so they keep their layout space when the step
        // switches.
        viewModelGuideSetting.step.observe(this) { step ->
            when (step) {
                0 -> {
                    viewBinding.tvTitle.setText(R.string.guide_setting_title_1)

                    viewBinding.tvContent.visibility = View.VISIBLE
                    viewBinding.tvContent.setText(R.string.guide_setting_content_1)

                    viewBinding.hourPicker.visibility = View.VISIBLE
                    viewBinding.minutePicker.visibility = View.VISIBLE

                    viewBinding.sleepTime.visibility = View.INVISIBLE
                    viewBinding.sleep.visibility = View.INVISIBLE
                    viewBinding.getUpTime.visibility = View.INVISIBLE
                    viewBinding.getUp.visibility = View.INVISIBLE
                    viewBinding.timeRangePicker.visibility = View.INVISIBLE
                    viewBinding.sleepCount.visibility = View.INVISIBLE
                    viewBinding.sleepCountTitle.visibility = View.INVISIBLE

                    viewBinding.btnLeft.text = getString(R.string.skip)
                    viewBinding.btnRight.text = getString(R.string.next)
                }

                1 -> {
                    viewBinding.tvTitle.setText(R.string.guide_setting_title_2)

                    viewBinding.tvContent.visibility = View.INVISIBLE

                    viewBinding.hourPicker.visibility = View.INVISIBLE
                    viewBinding.minutePicker.visibility = View.INVISIBLE

                    viewBinding.sleepTime.visibility = View.VISIBLE
                    viewBinding.sleep.visibility = View.VISIBLE
                    viewBinding.getUpTime.visibility = View.VISIBLE
                    viewBinding.getUp.visibility = View.VISIBLE
                    viewBinding.timeRangePicker.visibility = View.VISIBLE
                    viewBinding.sleepCount.visibility = View.VISIBLE
                    viewBinding.sleepCountTitle.visibility = View.VISIBLE

                    viewBinding.btnLeft.text = getString(R.string.previous)
                    viewBinding.btnRight.text = getString(R.string.done)
                }
            }
        }

        // One flag drives the range color, the title text and the title color together, so they
        // always agree.
        viewModelGuideSetting.isSleepTimeEnough.observe(this) { enough ->
            viewBinding.timeRangePicker.sliderRangeColorRes = if (enough) R.color.color_1 else R.color.color_3
            viewBinding.sleepCountTitle.setText(if (enough) R.string.sleep_count_1 else R.string.sleep_count_2)
            viewBinding.sleepCountTitle.setTextColor(if (enough) getColor(R.color.color_font_2) else getColor(R.color.color_3))
        }

        // Skip and save both open NavigationActivity and finish this screen, so Back does not
        // return to the guide.
        viewModelGuideSetting.skip.observe(this) {
            startActivity(Intent(this, NavigationActivity::class.java))
            finish()
        }
        viewModelGuideSetting.save.observe(this) {
            startActivity(Intent(this, NavigationActivity::class.java))
            finish()
        }
    }

    /**
     * Runs after the observers exist, so whatever these calls publish is rendered.
     */
    private fun initData() {
        viewModelGuideSetting.initSleepGoals()
        viewModelGuideSetting.initSleepTimeRangePicker()
    }

    /**
     * BaseActivity's handling runs first. The buttons are then told apart by the view that was
     * clicked, and the action depends on currentStep read at click time.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == viewBinding.btnLeft) {
            // 跳过
            if (viewModelGuideSetting.currentStep == 0) {
                viewModelGuideSetting.skip()
            }

            // 上一步
            if (viewModelGuideSetting.currentStep == 1) {
                viewModelGuideSetting.previousStep()
            }
        } else if (v == viewBinding.btnRight) {
            // 下一步
            if (viewModelGuideSetting.currentStep == 0) {
                // The current picker indexes are pushed on Next because setting NumberPicker.value
                // from the observer does not fire onValueChange. Without this, a goal the user
                // never touched would not be sent.
                viewModelGuideSetting.nextStep()
                viewModelGuideSetting.setSleepGoals(
                    viewBinding.hourPicker.value,
                    viewBinding.minutePicker.value
                )
            }

            // 完成
            else if (viewModelGuideSetting.currentStep == 1) {
                viewModelGuideSetting.save()
            }
        }
    }

    /**
     * Each change resends both halves. For example, moving the hour picker to index 3 while the
     * minute picker sits at 1 calls setSleepGoals(3, 1).
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (picker == viewBinding.hourPicker) {
            viewModelGuideSetting.setSleepGoals(picker.value, viewBinding.minutePicker.value)
        } else if (picker == viewBinding.minutePicker) {
            viewModelGuideSetting.setSleepGoals(viewBinding.hourPicker.value, picker.value)
        }
    }

    /**
     * Dragging only the start handle updates the bedtime alone.
     */
    override fun onStartTimeChange(startTime: TimeRangePicker.Time) {
        viewModelGuideSetting.setSleepInfo(startTime.hour, startTime.minute)
    }

    /**
     * Dragging only the end handle updates the wake-up time alone.
     */
    override fun onEndTimeChange(endTime: TimeRangePicker.Time) {
        viewModelGuideSetting.setGetUpInfo(endTime.hour, endTime.minute)
    }

    /**
     * When the whole range is dragged, both ends move at once, so both bedtime and wake-up are
     * resent.
     */
    override fun onDurationChange(duration: TimeRangePicker.TimeDuration) {
        viewModelGuideSetting.setSleepInfo(duration.start.hour, duration.start.minute)
        viewModelGuideSetting.setGetUpInfo(duration.end.hour, duration.end.minute)
    }
}
