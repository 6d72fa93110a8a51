/*
 * Lets the user pick a sleep goal with an hour and a minute NumberPicker, whose positions are
 * indexes into resource string arrays, and keeps ViewModelGuideSetting in step with them. The
 * observers are registered before initSleepGoals runs, so the indexes the view model loads reach
 * the pickers as soon as they are emitted. Each picker change sends both current indexes to
 * setSleepGoals. The middle button calls saveSleepGoals, and a true save value sets RESULT_OK and
 * closes the screen. The reused guide layout has its left and right buttons hidden and its back
 * button shown.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.databinding.ActivityGuideSettingBinding
import com.dortabex.sleep.viewModel.ViewModelGuideSetting

class SleepGoalsActivity : BaseActivity(), NumberPicker.OnValueChangeListener {

    private lateinit var hourPickerDisplayedValues: Array<String>
    private lateinit var minutePickerDisplayedValues: Array<String>

    private lateinit var viewBinding: ActivityGuideSettingBinding
    private val viewModelGuideSetting by viewModels<ViewModelGuideSetting>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityGuideSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
        initObserver()
        initData()
    }

    private fun initView() {
        viewBinding.btnLeft.visibility = View.INVISIBLE
        viewBinding.btnRight.visibility = View.INVISIBLE

        viewBinding.ibBack.visibility = View.VISIBLE
        viewBinding.ibBack.setOnClickListener(this)

        hourPickerDisplayedValues = resources.getStringArray(R.array.total_hours)
        viewBinding.hourPicker.minValue = 0
        // Positions 0 to 9 select entries of total_hours; NumberPicker requires displayedValues to
        // hold at least maxValue - minValue + 1 entries, here ten.
        viewBinding.hourPicker.maxValue = 9
        viewBinding.hourPicker.displayedValues = hourPickerDisplayedValues
        // Position 4 is only the starting choice until the stored index arrives through the
        // observer.
        viewBinding.hourPicker.value = 4
        viewBinding.hourPicker.setOnValueChangedListener(this)

        minutePickerDisplayedValues = resources.getStringArray(R.array.total_minutes)
        viewBinding.minutePicker.minValue = 0
        // Only two minute positions, 0 and 1, are offered from total_minutes.
        viewBinding.minutePicker.maxValue = 1
        viewBinding.minutePicker.displayedValues = minutePickerDisplayedValues
        viewBinding.minutePicker.setOnValueChangedListener(this)

        viewBinding.btnMiddle.visibility = View.VISIBLE
        viewBinding.btnMiddle.setOnClickListener(this)
    }

    private fun initObserver() {
        // NumberPicker.setValue does not fire onValueChange, so applying loaded indexes here does
        // not send them back to setSleepGoals.
        viewModelGuideSetting.sleepGoalsHourNumberPickerIndex.observe(this) {
            viewBinding.hourPicker.value = it
        }

        viewModelGuideSetting.sleepGoalsMinuteNumberPickerIndex.observe(this) {
            viewBinding.minutePicker.value = it
        }

        viewModelGuideSetting.save.observe(this) {
            // A false emission leaves the screen open.
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initData() {
        viewModelGuideSetting.initSleepGoals()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            viewBinding.ibBack -> {
                finish()
            }

            viewBinding.btnMiddle -> {
                viewModelGuideSetting.saveSleepGoals()
            }
        }
    }

    /**
     * Both branches pass the full pair of indexes rather than only the changed one, so the view
     * model always receives a complete hour and minute selection.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        picker?.apply {
            if (this == viewBinding.hourPicker) {
                viewModelGuideSetting.setSleepGoals(
                    hourIndex = this.value,
                    minuteIndex = viewBinding.minutePicker.value
                )
            } else if (this == viewBinding.minutePicker) {
                viewModelGuideSetting.setSleepGoals(
                    hourIndex = viewBinding.hourPicker.value,
                    minuteIndex = this.value
                )
            }
        }
    }
}
