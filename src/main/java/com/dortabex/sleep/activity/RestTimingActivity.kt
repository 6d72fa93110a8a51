/*
 * Shows a time range picker whose end time, in minutes, is loaded from and saved to
 * ViewModelGuideSetting.restTiming. The back button closes the screen without saving. The save
 * button copies the picker's end time into the view model, and the screen reports RESULT_OK and
 * closes only once setRestTimingSuccess emits.
 */
package com.dortabex.sleep.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.databinding.ActivityRestTimingBinding
import com.dortabex.sleep.viewModel.ViewModelGuideSetting
import nl.joery.timerangepicker.TimeRangePicker

class RestTimingActivity : BaseActivity(), TimeRangePicker.OnTimeChangeListener {

    private lateinit var viewBinding: ActivityRestTimingBinding
    private val viewModelGuideSetting by viewModels<ViewModelGuideSetting>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityRestTimingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
        initObserver()
    }

    private fun initView() {
        viewBinding.ibBack.setOnClickListener(this)

        // Only the end handle is seeded from the view model; the start handle keeps whatever the
        // layout or picker sets.
        viewBinding.minuteRangePicker.endTimeMinutes = viewModelGuideSetting.restTiming
        viewBinding.minuteRangePicker.setOnTimeChangeListener(this)

        viewBinding.save.setOnClickListener(this)
    }

    /**
     * The change callbacks are left empty; the picker is read only when save is tapped, so
     * dragging alone stores nothing.
     */
    override fun onStartTimeChange(startTime: TimeRangePicker.Time) {

    }

    override fun onEndTimeChange(endTime: TimeRangePicker.Time) {

    }

    override fun onDurationChange(duration: TimeRangePicker.TimeDuration) {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            viewBinding.ibBack -> {
                finish()
            }

            viewBinding.save -> {
                viewModelGuideSetting.restTiming = viewBinding.minuteRangePicker.endTimeMinutes
            }
        }
    }

    private fun initObserver() {
        // A toast confirms the save before the result is set, and every emission closes the screen
        // whatever value it carries.
        viewModelGuideSetting.setRestTimingSuccess.observe(this) {
            Toast.makeText(this, R.string.save_data, Toast.LENGTH_SHORT).show()

            setResult(RESULT_OK)
            finish()
        }
    }
}
