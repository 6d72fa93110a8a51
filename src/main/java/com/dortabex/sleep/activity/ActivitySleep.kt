/*
 * Runs the sleep screen: it inflates the binding, reads the launching intent's "parent" extra,
 * sets up the function bar and clicks, and then mirrors the VMSleep LiveData onto views. Clicks go
 * to the view model or open MusicActivity, and the view model's state changes come back to the
 * views through the observers. The observers are registered before initViewStatus is called, so
 * any values it posts reach the views. The view model's viewStatus also decides whether back
 * presses are honoured.
 */
package com.dortabex.sleep.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivitySleepBinding
import com.dortabex.sleep.viewModel.VMSleep
import dagger.hilt.android.AndroidEntryPoint
import nl.joery.timerangepicker.utils.dpToPx

@AndroidEntryPoint
class ActivitySleep : Hilt_ActivitySleep() {
    private val viewModelSleep: VMSleep by viewModels()
    private lateinit var viewBinding: ActivitySleepBinding
    /**
     * Holds the "parent" extra from the latest intent, or "" when it is absent; onBackPressed
     * compares it with "notification".
     */
    private var parent: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySleepBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        getParam(intent)
        initView()
        initObserver()
        initData()

    }

    /**
     * Re-reads the extra when a new intent arrives, so the next back press uses the newest launch
     * source.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getParam(intent)
    }

    private fun getParam(intent: Intent?) {
        intent?.let {
            parent = it.getStringExtra("parent") ?: ""
        }
    }


    private fun initView() {
        viewBinding.functionBar.function1.setImageResource(R.drawable.ic_alarm_on)
        viewBinding.functionBar.function2.setImageResource(R.drawable.ic_notification_music)
        viewBinding.functionBar.functionText1.setText(R.string.alarm)
        viewBinding.functionBar.functionText2.setText(R.string.music)

        // Routes all four views to this activity's onClick, which picks the action by comparing
        // view identity.
        setViewsClickListener(
            viewBinding.back,
            viewBinding.sleep,
            viewBinding.functionBar.function1,
            viewBinding.functionBar.function2,
            listener = this)
    }


    /**
     * Each observer is tied to this activity's lifecycle, so updates apply only while the activity
     * is at least started.
     */
    private fun initObserver() {
        viewModelSleep.backButtonVisible.observe(this) {
            animaBackButton(it)
        }
        viewModelSleep.systemClockText.observe(this) {
            viewBinding.timeText.text = it
        }
        viewModelSleep.textTop.observe(this) {
            viewBinding.textTop.text = it
        }
        viewModelSleep.goToBedCountDownText.observe(this) {
            viewBinding.goToBedCountDownText.text = it
        }
        viewModelSleep.clockStartTime.observe(this) { startTime ->
            viewBinding.clock.startTimeMinutes = startTime
        }
        viewModelSleep.clockEndTime.observe(this) { endTime ->
            viewBinding.clock.endTimeMinutes = endTime
        }
        viewModelSleep.textButton.observe(this) {
            viewBinding.sleep.setText(it)
        }
        // Both this observer and systemClockText write to timeText, so whichever value was posted
        // last is shown.
        viewModelSleep.getUpCountDownText.observe(this) {
            viewBinding.timeText.text = it
        }
        viewModelSleep.goToBedCountDownTextVisible.observe(this) { goToBedCountDownTextVisible ->
            if (goToBedCountDownTextVisible) {
                animaAlpha0To1(viewBinding.goToBedCountDownText)
            } else {
                animaAlpha1To0(viewBinding.goToBedCountDownText)
            }
        }
        viewModelSleep.getUpAlarmStatus.observe(this) { getUpAlarmStatus ->
            if (getUpAlarmStatus) {
                viewBinding.functionBar.function1.setImageResource(R.drawable.ic_alarm_on)
            } else {
                viewBinding.functionBar.function1.setImageResource(R.drawable.ic_alarm_off)
            }
        }
    }


    /**
     * Runs after initObserver so the state it sets up is rendered by the observers already in
     * place.
     */
    private fun initData() {
        viewModelSleep.initViewStatus()
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            viewBinding.back -> {
                onBackPressed()
            }
            viewBinding.sleep -> {
                viewModelSleep.sleepButtonClick()
            }
            // The alarm icon is not toggled here; it changes only when getUpAlarmStatus emits.
            viewBinding.functionBar.function1 -> {
                viewModelSleep.setGetUpAlarmStatus()

            }
            viewBinding.functionBar.function2 -> {
                val intent = Intent(this, MusicActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * The six evenly spaced keyframes give a linear fade over the animator's default duration.
     */
    private fun animaAlpha0To1(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, .2f, .4f, .6f, .8f, 1f).start()
    }

    private fun animaAlpha1To0(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", 1f, .8f, .6f, .4f, .2f, 0f).start()
    }

    /**
     * Visible resets translationX to 0; hidden shifts the button 48dp to the left, converted to
     * pixels for the screen density.
     */
    private fun animaBackButton(backButtonVisible: Boolean) {
        if (backButtonVisible) {
            ObjectAnimator.ofFloat(viewBinding.back, "translationX", 0f).start()
        } else {
            ObjectAnimator.ofFloat(viewBinding.back, "translationX", -dpToPx(48f)).start()
        }
    }

    override fun onBackPressed() {
        // Back is ignored while in the get-up state
        if (viewModelSleep.viewStatus != VMSleep.STATUS.GET_UP) {
            // When opened from a notification, the parent activity is started before the default
            // back handling, so leaving this screen still lands on the parent.
            if (parent == "notification") {
                startActivity(parentActivityIntent)
            }
            super.onBackPressed()
        }
    }

}
