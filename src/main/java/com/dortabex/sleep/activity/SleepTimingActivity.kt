/*
 * Lets the user choose a bedtime and wake-up time on a circular range picker and save them. Picker
 * callbacks pass hours and minutes to ViewModelGuideSetting, and its LiveData streams fill the
 * time labels, the picker handles, the total sleep length, and the colour and title that show
 * whether that sleep is enough. Observers are registered before initData asks the view model to
 * load the goals and picker positions. Saving happens in the view model, and the activity closes
 * with RESULT_OK only once its save stream fires.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.databinding.ActivityGuideSettingBinding
import com.dortabex.sleep.utils.TimeUtils
import com.dortabex.sleep.viewModel.ViewModelGuideSetting
import nl.joery.timerangepicker.TimeRangePicker

class SleepTimingActivity : BaseActivity(),
    TimeRangePicker.OnTimeChangeListener {
    /**
     * Assigned in onCreate before any other method reads it.
     */
    private lateinit var viewBinding: ActivityGuideSettingBinding
    private val viewModelGuideSetting: ViewModelGuideSetting by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGuideSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initObserver()
        initData()
    }

    private fun initView() {
        //top
        viewBinding.ibBack.visibility = View.VISIBLE
        viewBinding.ibBack.setOnClickListener(this)
        viewBinding.tvTitle.setText(R.string.guide_setting_title_2)
        //content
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
        // The picker keeps the span from bedtime to wake-up between 4 h and 13 h 30 min.
        viewBinding.timeRangePicker.minDuration = TimeRangePicker.Time(4, 0)
        viewBinding.timeRangePicker.maxDuration = TimeRangePicker.Time(13, 30)
        // Passing this routes every picker change to the three callbacks at the end of the class.
        viewBinding.timeRangePicker.setOnTimeChangeListener(this)
        //bottom
        viewBinding.btnLeft.visibility = View.INVISIBLE
        viewBinding.btnRight.visibility = View.INVISIBLE
        viewBinding.btnMiddle.visibility = View.VISIBLE
        viewBinding.btnMiddle.setOnClickListener(this)
    }

    private fun initObserver() {
        viewModelGuideSetting.sleepStr.observe(this) { sleepStr ->
            viewBinding.sleepTime.setText(sleepStr)
        }
        viewModelGuideSetting.getUpStr.observe(this) { getUpStr ->
            viewBinding.getUpTime.setText(getUpStr)
        }
        // Positions from the view model are applied straight to the picker, so loaded goals appear
        // on the dial.
        viewModelGuideSetting.sleepMinuteForPicker.observe(this) {
            viewBinding.timeRangePicker.startTimeMinutes = it
        }
        viewModelGuideSetting.getUpMinuteForPicker.observe(this) {
            viewBinding.timeRangePicker.endTimeMinutes = it
        }
        viewModelGuideSetting.sleepCountMinutes.observe(this) {
            viewBinding.sleepCount.text = TimeUtils.getHourMinuteByMinute(this, it)
        }
        // A true value gives color_1 and sleep_count_1; a false value gives color_3 for both the
        // slider and the title, with sleep_count_2.
        viewModelGuideSetting.isSleepTimeEnough.observe(this) {
            viewBinding.timeRangePicker.sliderRangeColorRes = if (it) R.color.color_1 else R.color.color_3
            viewBinding.sleepCountTitle.setText(if (it) R.string.sleep_count_1 else R.string.sleep_count_2)
            viewBinding.sleepCountTitle.setTextColor(if (it) getColor(R.color.color_font_2) else getColor(R.color.color_3))
        }
        // The value itself is ignored, because any emission means the save has finished.
        viewModelGuideSetting.save.observe(this) {
            this.setResult(RESULT_OK)
            finish()
        }
    }

    private fun initData() {
        viewModelGuideSetting.initSleepGoals()
        viewModelGuideSetting.initSleepTimeRangePicker()
    }


    /**
     * The back button closes without a result, while the middle button only starts the save;
     * closing waits for the save observer.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            viewBinding.ibBack -> finish()
            viewBinding.btnMiddle -> viewModelGuideSetting.saveSleepTiming()
        }
    }

    override fun onStartTimeChange(startTime: TimeRangePicker.Time) {
        viewModelGuideSetting.setSleepInfo(startTime.hour, startTime.minute)
    }

    override fun onEndTimeChange(endTime: TimeRangePicker.Time) {
        viewModelGuideSetting.setGetUpInfo(endTime.hour, endTime.minute)
    }

    /**
     * Dragging the whole range moves both ends, so both bedtime and wake-up are updated.
     */
    override fun onDurationChange(duration: TimeRangePicker.TimeDuration) {
        viewModelGuideSetting.setSleepInfo(duration.start.hour, duration.start.minute)
        viewModelGuideSetting.setGetUpInfo(duration.end.hour, duration.end.minute)
    }
}
