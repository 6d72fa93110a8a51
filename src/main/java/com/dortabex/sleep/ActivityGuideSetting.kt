/*
 * A four-step setup wizard that collects a sleep time, then a wake-up time, then days off from a
 * weekday list, and ends on a summary clock. The view model holds the current step and every
 * chosen value. The activity draws whatever step the view model emits and passes button and
 * weekday taps back to it. The top button saves the picker value for the current step and moves
 * forward, or finishes on the last step. The bottom button moves back, or skips setup from the
 * first step. When the view model reports done, the activity calls
 * NotificationUtils.setAlarmBeforeSleep and opens the main screen.
 */
package com.dortabex.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.dortabex.sleep.adapter.AdapterWeekList
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.data.DataWeekday
import com.dortabex.sleep.databinding.ActivityGuideSettingBinding
import com.dortabex.sleep.utils.NotificationUtils
import com.dortabex.sleep.viewModel.ViewModelGuideSetting

/**
 * Both wizard buttons register this activity as their click listener, and the weekday adapter uses
 * it as its item listener, so every user action reaches the view model through onClick or
 * onWeekItemClick.
 */
class ActivityGuideSetting : ActivityBase(), AdapterWeekList.OnWeekItemClickListener {
    private lateinit var viewBinding: ActivityGuideSettingBinding
    /**
     * Obtained through viewModels(), so the step and chosen times outlive a configuration change,
     * and the observers redraw the same step after recreation.
     */
    private val viewModelGuideSetting: ViewModelGuideSetting by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGuideSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // initView runs first so the weekday adapter is already attached when the weekdays
        // observer asks it to refresh.
        initView()
        observeViewModel()
    }

    private fun initView() {
        viewBinding.timePicker.setIs24HourView(true)
        // The adapter keeps the list returned here for its whole life; the weekdays observer only
        // tells it to redraw, so changes appear only if they are made in that same list.
        viewBinding.rvWeek.adapter = AdapterWeekList(viewModelGuideSetting.getWeekdays(), this)
        viewBinding.btnTop.setOnClickListener(this)
        viewBinding.btnBottom.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // Step values map to screens: 0 or any unmatched value, including null, is sleep time, 1
        // is wake time, 2 is days off and 3 is the summary. Each branch sets every indicator,
        // line, panel and button label, so the result never depends on which step came before.
        viewModelGuideSetting.step.observe(this) { step: Int? ->
            when (step) {
                1 -> {
                    viewBinding.ivStep1.setImageResource(R.drawable.ic_guide_checked)
                    viewBinding.ivStep2.setImageResource(R.drawable.ic_guide_uncheck)
                    viewBinding.ivStep3.setImageResource(R.drawable.ic_guide_uncheck_light)
                    viewBinding.ivStep4.setImageResource(R.drawable.ic_guide_uncheck_light)
                    viewBinding.vStepLine1.setBackgroundColor(resources.getColor(R.color.color_blue))
                    viewBinding.vStepLine2.setBackgroundColor(resources.getColor(R.color.color_blue_light_light))
                    viewBinding.vStepLine3.setBackgroundColor(resources.getColor(R.color.color_blue_light_light))

                    viewBinding.tvTitle.setText(R.string.guide_setting_title_2)
                    viewBinding.timePicker.visibility = View.VISIBLE
                    // The picker is filled from the stored wake time, so returning to this step
                    // with the back button shows the earlier choice instead of the sleep time left
                    // in the picker.
                    viewBinding.timePicker.currentHour = viewModelGuideSetting.getUpHour
                    viewBinding.timePicker.currentMinute = viewModelGuideSetting.getUpMinute
                    viewBinding.rvWeek.visibility = View.GONE
                    viewBinding.sleepClock.visibility = View.GONE
                    viewBinding.sleepInfo.visibility = View.GONE
                    viewBinding.tvContent.setText(R.string.guide_setting_content_2)
                    viewBinding.tvContent.visibility = View.VISIBLE
                    viewBinding.btnTop.setText(R.string.goon)
                    viewBinding.btnBottom.setText(R.string.back)
                }
                2 -> {
                    viewBinding.ivStep1.setImageResource(R.drawable.ic_guide_checked)
                    viewBinding.ivStep2.setImageResource(R.drawable.ic_guide_checked)
                    viewBinding.ivStep3.setImageResource(R.drawable.ic_guide_uncheck)
                    viewBinding.ivStep4.setImageResource(R.drawable.ic_guide_uncheck_light)
                    viewBinding.vStepLine1.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_blue, null))
                    viewBinding.vStepLine2.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_blue, null))
                    viewBinding.vStepLine3.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_blue_light_light, null))

                    viewBinding.tvTitle.setText(R.string.guide_setting_title_3)
                    viewBinding.timePicker.visibility = View.GONE
                    // Days off are chosen only in this list; the picker is hidden, so onClick
                    // saves no time at this step.
                    viewBinding.rvWeek.visibility = View.VISIBLE
                    viewBinding.sleepClock.visibility = View.GONE
                    viewBinding.sleepInfo.visibility = View.GONE
                    viewBinding.tvContent.setText(R.string.guide_setting_content_3)
                    viewBinding.tvContent.visibility = View.VISIBLE
                    viewBinding.btnTop.setText(R.string.goon)
                    viewBinding.btnBottom.setText(R.string.back)
                }
                3 -> {
                    viewBinding.ivStep1.setImageResource(R.drawable.ic_guide_checked)
                    viewBinding.ivStep2.setImageResource(R.drawable.ic_guide_checked)
                    viewBinding.ivStep3.setImageResource(R.drawable.ic_guide_checked)
                    viewBinding.ivStep4.setImageResource(R.drawable.ic_guide_uncheck)
                    viewBinding.vStepLine1.setBackgroundColor(resources.getColor(R.color.color_blue))
                    viewBinding.vStepLine2.setBackgroundColor(resources.getColor(R.color.color_blue))
                    viewBinding.vStepLine3.setBackgroundColor(resources.getColor(R.color.color_blue))

                    viewBinding.tvTitle.setText(R.string.guide_setting_title_4)
                    viewBinding.timePicker.visibility = View.GONE
                    viewBinding.rvWeek.visibility = View.GONE
                    viewBinding.sleepClock.visibility = View.VISIBLE
                    // The summary clock gets both the sleep and wake times, and the text below
                    // shows the duration the view model worked out, for example 7 and 30 for a
                    // 23:00 to 06:30 night.
                    viewBinding.sleepClock.setTime(viewModelGuideSetting.sleepHour, viewModelGuideSetting.sleepMinute, viewModelGuideSetting.getUpHour, viewModelGuideSetting.getUpMinute)
                    viewBinding.sleepInfo.visibility = View.VISIBLE
                    viewBinding.sleepInfo.text = getString(R.string.guide_setting_time_hour, viewModelGuideSetting.sleepInfoHour, viewModelGuideSetting.sleepInfoMinute)
                    viewBinding.tvContent.visibility = View.GONE
                    // The top button reads done only here, matching onClick, which calls done()
                    // instead of nextStep() when the step is 3.
                    viewBinding.btnTop.setText(R.string.done)
                    viewBinding.btnBottom.setText(R.string.back)
                }
                else -> {
                    viewBinding.ivStep1.setImageResource(R.drawable.ic_guide_uncheck)
                    viewBinding.ivStep2.setImageResource(R.drawable.ic_guide_uncheck_light)
                    viewBinding.ivStep3.setImageResource(R.drawable.ic_guide_uncheck_light)
                    viewBinding.ivStep4.setImageResource(R.drawable.ic_guide_uncheck_light)
                    viewBinding.vStepLine1.setBackgroundColor(resources.getColor(R.color.color_blue_light_light))
                    viewBinding.vStepLine2.setBackgroundColor(resources.getColor(R.color.color_blue_light_light))
                    viewBinding.vStepLine3.setBackgroundColor(resources.getColor(R.color.color_blue_light_light))

                    viewBinding.tvTitle.setText(R.string.guide_setting_title_1)
                    viewBinding.timePicker.visibility = View.VISIBLE
                    // The picker starts from the stored sleep time, and the bottom button reads
                    // skip, matching the skip path in onClick for step 0.
                    viewBinding.timePicker.currentHour = viewModelGuideSetting.sleepHour
                    viewBinding.timePicker.currentMinute = viewModelGuideSetting.sleepMinute
                    viewBinding.rvWeek.visibility = View.GONE
                    viewBinding.sleepClock.visibility = View.GONE
                    viewBinding.sleepInfo.visibility = View.GONE
                    viewBinding.tvContent.setText(R.string.guide_setting_content_1)
                    viewBinding.tvContent.visibility = View.VISIBLE
                    viewBinding.btnTop.setText(R.string.goon)
                    viewBinding.btnBottom.setText(R.string.skip)
                }
            }
        }
        // The 10 and 4 passed here only fill the toast text; this class makes no range check of
        // its own.
        viewModelGuideSetting.maxTime.observe(this) { show: Boolean ->
            if (show) Toast.makeText(this, getString(R.string.error_sleep_time_more_then_hours, 10), Toast.LENGTH_LONG).show()
        }
        viewModelGuideSetting.minTime.observe(this) { show: Boolean ->
            if (show) Toast.makeText(this, getString(R.string.error_sleep_time_less_then_hours, 4), Toast.LENGTH_LONG).show()
        }
        // Any change to the weekday data redraws the whole list.
        viewModelGuideSetting.weekdays.observe(this) {
            viewBinding.rvWeek.adapter?.notifyDataSetChanged()
        }
        viewModelGuideSetting.moreThanTwoDayOff.observe(this) { show: Boolean ->
            if (show) Toast.makeText(this, R.string.error_more_than_two_free_days, Toast.LENGTH_LONG).show()
        }
        // The application context is handed to the scheduling call, and finish() keeps the guide
        // off the back stack once main opens.
        viewModelGuideSetting.done.observe(this) { done: Boolean ->
            if (done) {
                NotificationUtils.setAlarmBeforeSleep(applicationContext)
                startActivity(Intent(this, ActivityMain::class.java))
                finish()
            }
        }
    }

    /**
     * super.onClick runs first so the base class still handles its own clicks before the wizard
     * logic.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == viewBinding.btnTop) {
            if (viewModelGuideSetting.getStep() == 3) {
                viewModelGuideSetting.done()
            } else {
                // At step 0 the picker shows the sleep time, so it goes to setStart; at step 1 it
                // shows the wake time, so it goes to setEnd. Both happen before nextStep, so the
                // value is stored for the step being left.
                val step: Int = viewModelGuideSetting.getStep()
                if (step == 0) {
                    viewModelGuideSetting.setStart(viewBinding.timePicker.currentHour, viewBinding.timePicker.currentMinute)
                }
                if (viewModelGuideSetting.getStep() == 1) {
                    viewModelGuideSetting.setEnd(viewBinding.timePicker.currentHour, viewBinding.timePicker.currentMinute)
                }
                viewModelGuideSetting.nextStep()
            }
        } else if (v == viewBinding.btnBottom) {
            // On step 0 the bottom button means skip: the setup data is dropped and main opens
            // without going through done, so this path makes no scheduling call.
            if (viewModelGuideSetting.getStep() == 0) {
                viewModelGuideSetting.ignoreSettingData()
                startActivity(Intent(this, ActivityMain::class.java))
                finish()
            } else {
                // On later steps it only steps back; the step observer then refills the picker
                // from the stored values.
                viewModelGuideSetting.previousStep()
            }
        }
    }

    /**
     * A tapped weekday goes straight to the view model, which updates the list and may raise the
     * moreThanTwoDayOff toast seen above.
     */
    override fun onWeekItemClick(dataWeekday: DataWeekday) {
        viewModelGuideSetting.clickWeekdays(dataWeekday)
    }
}
