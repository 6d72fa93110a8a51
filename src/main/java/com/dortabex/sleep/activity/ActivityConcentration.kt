/*
 * Runs the concentration timer screen. It shows the view model's state and sends user input back
 * to it. onCreate reads the launch intent, wires up the views, registers the state observers and
 * then asks VMConcentration to publish its initial status. Picker values and taps on the back,
 * main, mode, alarm and music views go to the view model or start navigation. The "parent" extra
 * only changes what happens when the user presses back.
 */
package com.dortabex.sleep.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityConcentrationBinding
import com.dortabex.sleep.viewModel.VMConcentration
import dagger.hilt.android.AndroidEntryPoint
import nl.joery.timerangepicker.utils.dpToPx

@AndroidEntryPoint
class ActivityConcentration:Hilt_ActivityConcentration(), NumberPicker.OnValueChangeListener {

    private lateinit var vb: ActivityConcentrationBinding
    private val vm: VMConcentration by viewModels()
    /**
     * Holds the "parent" extra, or an empty string when it is absent; only the value
     * "notification" changes back handling.
     */
    private var parent=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb=ActivityConcentrationBinding.inflate(layoutInflater)
        setContentView(vb.root)
        getParam(intent)
        initView()
        initObserver()
        initData()
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reused instances refresh parent here; a null intent keeps the earlier value.
        getParam(intent)
    }
    private fun getParam(intent: Intent?){
        intent?.let {
            parent=it.getStringExtra("parent")?:""
        }
    }
    private fun initView(){
        // Each scroll of the picker reaches onValueChange below.
        vb.minutePicker.setOnValueChangedListener(this)
        vb.functionBar.function2.setImageResource(R.drawable.ic_notification_music)
        vb.functionBar.functionText1.setText(R.string.alarm)
        vb.functionBar.functionText2.setText(R.string.music)
        /*設義所有需要點擊事件的view元件*/
        val views= arrayOf(vb.back,vb.button,vb.timerMode,vb.functionBar.function1,vb.functionBar.function2)
        // Taps on these five views are routed to onClick.
        setViewsClickListener(this,views,this)
    }

    private fun initObserver(){
        vm.backButtonVisible.observe(this){
            animaBackButton(it)
        }
        vm.minConcentrationTime.observe(this){ vb.minutePicker.minValue=it }
        vm.maxConcentrationTime.observe(this){ vb.minutePicker.maxValue=it }
        // NumberPicker clamps value into minValue..maxValue, so a value outside the current range
        // is changed.
        vm.concentrationTime.observe(this){ vb.minutePicker.value=it }

        vm.minutesPickerStatus.observe(this){
            // INVISIBLE keeps the layout space, so other views do not shift when the picker hides.
            vb.minutePicker.visibility=if(it) View.VISIBLE else View.INVISIBLE
            vb.suffix.visibility=if(!it) View.INVISIBLE else View.VISIBLE
        }
        vm.countDownTextStatus.observe(this){ vb.countDownText.visibility=if(it) View.VISIBLE else View.INVISIBLE }
        vm.timerTextStatus.observe(this){ vb.timerText.visibility=if(it) View.VISIBLE else View.INVISIBLE }
        vm.countDownText.observe(this){ vb.countDownText.text=it }
        vm.timerText.observe(this){ vb.timerText.text=it }
        vm.alarmText.observe(this){ vb.alarmText.text=it }
        vm.buttonText.observe(this){ vb.button.text=it }
        vm.timerMode.observe(this){
            // Only TIMER and COUNTDOWN set a tint; any other mode leaves the previous filter in
            // place.
            if(it==VMConcentration.MODE.TIMER) vb.timerMode.setColorFilter(this.resources.getColor(R.color.color_1,null))
            if(it==VMConcentration.MODE.COUNTDOWN) vb.timerMode.setColorFilter(Color.WHITE)
        }
        vm.alarmStatus.observe(this){
            if(it) vb.functionBar.function1.setImageResource(R.drawable.ic_alarm_on)
            else vb.functionBar.function1.setImageResource(R.drawable.ic_alarm_off)
        }
    }

    private fun initData(){
        vm.initViewStatus()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The else-if chain acts on the first matching view only.
        if(v==vb.back) onBackPressed()
        else if(v==vb.button) vm.buttonClick()
        else if(v==vb.timerMode) vm.timerModeClick()
        else if(v==vb.functionBar.function1) vm.setAlarmStatus()
        else if(v==vb.functionBar.function2) startActivity(Intent(this,MusicActivity::class.java))
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Only the new minute count is passed on; oldVal is not used.
        vm.setConcentrationMinutes(newVal)
    }

    /**
     * 動畫顯示或隱藏返回鍵
     * */
    private fun animaBackButton(backButtonVisible: Boolean){
        if(backButtonVisible){
            // Animating translationX to 0 returns the button to its layout position, and the
            // hidden state shifts it 48dp left.
            ObjectAnimator.ofFloat(vb.back,"translationX",0f).run { start() }
        }else{
            ObjectAnimator.ofFloat(vb.back,"translationX", -dpToPx(48f)).run { start() }
        }
    }

    override fun onBackPressed() {
        //結束計時的時候不讓去返回鍵
        if(vm.viewStatus!=VMConcentration.STATUS.FINISH) {
            if("notification"==parent){
                // When opened from a notification, the parent activity is started before this one
                // finishes.
                startActivity(this.parentActivityIntent)
            }
            super.onBackPressed()
        }
    }
}
