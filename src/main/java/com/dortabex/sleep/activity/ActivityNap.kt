/*
 * Shows a nap timer screen whose state lives entirely in VMNap; the activity renders that state
 * and forwards user input back to it. On creation it reads the launch source, wires the views,
 * subscribes to the view model's LiveData, then asks the view model to set its initial view
 * status. Picker changes, button taps and the alarm toggle each go to a view model method, while
 * the music button opens MusicActivity.
 */
package com.dortabex.sleep.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.activity.viewModels
import com.dortabex.sleep.R
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.ActivityNapBinding
import com.dortabex.sleep.viewModel.VMNap
import dagger.hilt.android.AndroidEntryPoint
import nl.joery.timerangepicker.utils.dpToPx

@AndroidEntryPoint
class ActivityNap:Hilt_ActivityNap(),NumberPicker.OnValueChangeListener {

    private val vm:VMNap by viewModels()
    /**
     * Empty when the intent has no "parent" extra; only the value "notification" changes back
     * behavior.
     */
    private var parent = ""
    private lateinit var viewBinding:ActivityNapBinding

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNapBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Read before any view setup so onBackPressed knows where the screen was opened from.
        getParam(intent)

        initView()
        initObserver()
        initData()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getParam(intent)
    }

    private fun getParam(intent: Intent?){
        if (intent != null) {
            // A missing extra resets parent to empty instead of keeping a value from an earlier
            // intent.
            parent = intent.getStringExtra("parent") ?: ""
        }
    }

    private fun initView(){
        viewBinding.minutePicker.setOnValueChangedListener(this)
        viewBinding.functionBar.function2.setImageResource(R.drawable.ic_notification_music)
        viewBinding.functionBar.functionText1.setText(R.string.alarm)
        viewBinding.functionBar.functionText2.setText(R.string.music)

        // All four views go to onClick below, which picks the action by comparing view references.
        val views = arrayOf<View>(viewBinding.back,viewBinding.button,viewBinding.functionBar.function1,viewBinding.functionBar.function2)
        setViewsClickListener(context = this,views=views, clickListener = this)

    }

    private fun initObserver(){
        vm.backButtonVisible.observe(this) {  animaBackButton(it) }
        // Range observers are registered before the value observer; NumberPicker clamps any value
        // outside its current min and max.
        vm.minNapTime.observe(this){ viewBinding.minutePicker.minValue = it }
        vm.maxNapTime.observe(this){ viewBinding.minutePicker.maxValue = it }
        vm.napTime.observe(this){ viewBinding.minutePicker.value = it }
        // Picker and suffix are shown or hidden together; INVISIBLE keeps their layout space.
        vm.minutesPickerStatus.observe(this){
            viewBinding.minutePicker.visibility = if(it)View.VISIBLE else View.INVISIBLE
            viewBinding.suffix.visibility = if(it)View.VISIBLE else View.INVISIBLE
        }
        vm.countDownTextStatus.observe(this){
            viewBinding.countDownText.visibility = if(it)View.VISIBLE else View.INVISIBLE
        }
        vm.countDownText.observe(this){ viewBinding.countDownText.text = it }
        vm.alarmText.observe(this){ viewBinding.alarmText.text = it }
        vm.buttonText.observe(this){ viewBinding.button.text = it }
        vm.alarmStatus.observe(this){
            if(it){
                viewBinding.functionBar.function1.setImageResource(R.drawable.ic_alarm_on)
            }else{
                viewBinding.functionBar.function1.setImageResource(R.drawable.ic_alarm_off)
            }
        }
    }


    private fun initData(){
        vm.initViewStatus()
    }


    //页面按钮的点击事件
    override fun onClick(v: View) {
        super.onClick(v)
        when(v){
            viewBinding.back -> onBackPressed()
            viewBinding.button -> vm.buttonClick()
            viewBinding.functionBar.function1 -> vm.setAlarmStatus()
            viewBinding.functionBar.function2 -> startActivity(Intent(this,MusicActivity::class.java))
        }
    }



    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Each user change is sent to the view model, which owns the nap length.
        vm.setNapMinutes(newVal)
    }



    private fun animaBackButton(status:Boolean){
        if (status){
            ObjectAnimator.ofFloat(viewBinding.back, "translationX", 0f).start()
        }else{
            // Slides the back button 48dp left, converted to pixels; the true branch returns it to
            // its resting offset of 0.
            ObjectAnimator.ofFloat(viewBinding.back, "translationX", -dpToPx(48F)).start()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In the GET_UP state the back press is ignored and the screen stays open.
        if(vm.getViewStatus() != VMNap.STATUS.GET_UP){
            if ("notification" == parent){
                // When the screen was opened from a notification, the parent screen is started
                // before this one closes.
                startActivity(parentActivityIntent)
            }
            super.onBackPressed()
        }
    }

}
