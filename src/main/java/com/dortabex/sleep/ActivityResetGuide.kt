/*
 * Edits a sleep routine made of a bedtime, a get-up time and up to two days off, shows the
 * resulting sleep length, and stores the routine in CustomSharedPreferences. initView loads the
 * stored values into the m* fields and the checked flags of _weekdays, wires the click listeners
 * and draws the current state. The time pickers and the week list change those fields in memory
 * and redraw at once. Nothing is written until save passes its checks. save then stores the values
 * and calls NotificationUtils to cancel and reschedule the before-sleep alarm.
 */
package com.dortabex.sleep

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortabex.sleep.adapter.AdapterWeekList
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.data.DataWeekday
import com.dortabex.sleep.databinding.ActivityResetGuideBinding
import com.dortabex.sleep.utils.CustomSharedPreferences
import com.dortabex.sleep.utils.NotificationUtils

/**
 * Passing this to setOnClickListener relies on ActivityBase being a click listener; onClick below
 * overrides its handler and calls it first.
 */
class ActivityResetGuide : ActivityBase() {
    /**
     * Assigned in onCreate before initView runs; touching it any earlier throws because it is
     * lateinit.
     */
    private lateinit var viewBinding : ActivityResetGuideBinding
    private var mHabitInfoSet = false

    /**
     * Kept as fields so onDestroy can dismiss whichever picker is still open.
     */
    private var setSleepDialog: TimePickerDialog? = null
    private var setGetUpDialog: TimePickerDialog? = null

    /**
     * -1 marks a value as unset; the text setters, setSleepCount and save all test for it before
     * using the numbers.
     */
    private var mSleepHour = -1
    private var mSleepMinute = -1
    private var mGetUpHour = -1
    private var mGetUpMinute = -1

    private var adapterWeekList: AdapterWeekList? = null
    /**
     * Each entry's position equals its index here, Monday 0 to Sunday 6, so initView can use a
     * stored position directly as an index. The checked flags are the only selection state, read
     * by the adapter, setHoliday and save.
     */
    private val _weekdays = arrayListOf(
        DataWeekday(R.string.monday, false, 0),
        DataWeekday(R.string.tuesday, false, 1),
        DataWeekday(R.string.wednesday, false, 2),
        DataWeekday(R.string.thursday, false, 3),
        DataWeekday(R.string.friday, false, 4),
        DataWeekday(R.string.saturday, false, 5),
        DataWeekday(R.string.sunday, false, 6))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityResetGuideBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
    }

    private fun initView(){
        mSleepHour = CustomSharedPreferences.getInstance().getIntValue("key_sleep_hour", -1)
        mSleepMinute = CustomSharedPreferences.getInstance().getIntValue("key_sleep_minute", -1)
        mGetUpHour = CustomSharedPreferences.getInstance().getIntValue("key_get_up_hour", -1)
        mGetUpMinute = CustomSharedPreferences.getInstance().getIntValue("key_get_up_minute", -1)

        // A stored -1 means no day off in that slot, so nothing is checked.
        if (CustomSharedPreferences.getInstance().getIntValue("key_day_off_one", -1) != -1){
            _weekdays[CustomSharedPreferences.getInstance().getIntValue("key_day_off_one", -1)].checked = true
        }

        if (CustomSharedPreferences.getInstance().getIntValue("key_day_off_two", -1) != -1){
            _weekdays[CustomSharedPreferences.getInstance().getIntValue("key_day_off_two", -1)].checked = true
        }

        viewBinding.rlHolidayPop.setOnClickListener(this)
        viewBinding.rvHoliday.layoutManager = LinearLayoutManager(this)
        // The adapter gets this same list, so changing checked here alters what it draws once
        // notifyDataSetChanged runs.
        adapterWeekList = AdapterWeekList(_weekdays, object :
            AdapterWeekList.OnWeekItemClickListener {
            override fun onWeekItemClick(dataWeekday: DataWeekday) {
                // Unchecking is always allowed, whatever the count.
                if (dataWeekday.checked){
                    dataWeekday.checked = false
                    adapterWeekList?.notifyDataSetChanged()
                }else {
                    // The count is taken before checking. With two days already checked, a third
                    // tap shows the toast and leaves the list as it was, which keeps the selection
                    // within the two stored keys.
                    var checkedCount = 0
                    for (weekday in _weekdays) {
                        if (weekday.checked) {
                            checkedCount++
                        }
                    }
                    if (checkedCount < 2) {
                        dataWeekday.checked = true
                        adapterWeekList?.notifyDataSetChanged()
                    } else {
                        Toast.makeText(
                            this@ActivityResetGuide,
                            R.string.error_more_than_two_free_days,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // Runs after every tap, rejected ones included, so the summary text always follows
                // the checked flags.
                setHoliday(_weekdays)
            }
        })
        viewBinding.rvHoliday.adapter = adapterWeekList

        mHabitInfoSet = CustomSharedPreferences.getInstance().getBooleanValue("key_habit_info_set", false)

        viewBinding.ibBack.setOnClickListener(this)
        viewBinding.ibSave.setOnClickListener(this)
        viewBinding.rlSelectSleepTime.setOnClickListener(this)
        viewBinding.rlSelectGetUpTime.setOnClickListener(this)
        viewBinding.rlSelectHoliday.setOnClickListener(this)

        // These calls reassign the fields with the values they already hold and only refresh the
        // text.
        setSleepTimeText(mSleepHour, mSleepMinute)
        setGetUpText(mGetUpHour, mGetUpMinute)
        setHoliday(_weekdays)
        setSleepCount()
    }

    /**
     * Stores the pair as well as showing it, so the picker listener updates state through this
     * method; hour 7 and minute 5 are shown as "07" and "05" through R.string.time.
     */
    private fun setSleepTimeText(sleepHour: Int, sleepMinute: Int) {
        mSleepHour = sleepHour
        mSleepMinute = sleepMinute
        if (mSleepHour != -1 && mSleepMinute != -1)  viewBinding.tvSleepTime.text = getString(
            R.string.time, String.format("%02d", mSleepHour), String.format("%02d", mSleepMinute))
        else viewBinding.tvSleepTime.setText(R.string.none)
    }

    private fun setGetUpText(getUpHour: Int, getUpMinute: Int) {
        mGetUpHour = getUpHour
        mGetUpMinute = getUpMinute
        if (mGetUpHour != -1 && mGetUpMinute != -1) viewBinding.tvGetUpTime.text = getString(
            R.string.time, String.format("%02d", mGetUpHour), String.format("%02d", mGetUpMinute))
        else viewBinding.tvGetUpTime.setText(R.string.none)
    }

    /**
     * Checked days are taken in list order, Monday first, and only the first two are shown, joined
     * by a comma. With none checked the text is R.string.none.
     */
    private fun setHoliday(weekdays: List<DataWeekday>) {
        val weekDaysSelectList = ArrayList<DataWeekday>()
        for (week in weekdays){
            if (week.checked) weekDaysSelectList.add(week)
        }
        if (weekDaysSelectList.isEmpty()){
            viewBinding.tvHoliday.setText(R.string.none)
        }else {
            val builder = StringBuilder()
            for ((index, week) in weekDaysSelectList.withIndex()){
                if (index == 0){
                    builder.append(getString(week.titleRes))
                }else if (index == 1){
                    builder.append(",")
                    builder.append(getString(week.titleRes))
                }
            }
            viewBinding.tvHoliday.text = builder
        }
    }

    /**
     * The duration is shown only when all four parts are set; otherwise the text is cleared. For
     * example, 23:30 to 07:15 gives 1440 - 1410 + 435 = 465 minutes, shown as "07" and "45".
     */
    private fun setSleepCount() {
        if (mSleepHour != -1 && mSleepMinute != -1 && mGetUpHour != -1 && mGetUpMinute != -1) {
            val hour = getSleepInfoHour()
            val minute = getSleepInfoMinute()

            viewBinding.tvSleepCount.text = getString(R.string.sleep_count,
                String.format("%02d", hour), String.format("%02d", minute))
        }else{
            viewBinding.tvSleepCount.text = null
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Views are matched by reference. The holiday row and the panel container both go to the
        // same toggle.
        if (v == viewBinding.ibBack) {
            finish()
        } else if (v == viewBinding.ibSave) {
            save()
        } else if (v == viewBinding.rlSelectSleepTime) {
            showSetSleepDialog()
        } else if (v == viewBinding.rlSelectGetUpTime) {
            showSetGetUpDialog()
        } else if (v == viewBinding.rlSelectHoliday) {
            showSetHolidayDialog()
        } else if (v == viewBinding.rlHolidayPop) {
            showSetHolidayDialog()
        }
    }

    /**
     * The picker opens at the current bedtime. A picked time updates the field and the duration at
     * once, but it is only persisted by save.
     */
    private fun showSetSleepDialog() {
        setSleepDialog = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            setSleepTimeText(hourOfDay, minute)
            setSleepCount()
        }, mSleepHour, mSleepMinute, true)
        // These buttons only relabel OK and Cancel. The positive button keeps the dialog as its
        // handler, so it still commits the picked time through the listener above.
        setSleepDialog?.setButton(TimePickerDialog.BUTTON_POSITIVE, getString(R.string.ok), setSleepDialog)
        setSleepDialog?.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> }
        setSleepDialog?.create()
        setSleepDialog?.show()
    }

    /**
     * Same flow as the bedtime picker, for the get-up fields.
     */
    private fun showSetGetUpDialog() {
        setGetUpDialog = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            setGetUpText(hourOfDay, minute)
            setSleepCount()
        }, mGetUpHour, mGetUpMinute, true)
        setGetUpDialog?.setButton(TimePickerDialog.BUTTON_POSITIVE, getString(R.string.ok), setGetUpDialog)
        setGetUpDialog?.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> }
        setGetUpDialog?.create()
        setGetUpDialog?.show()
    }

    /**
     * Switches the day-off panel between VISIBLE and GONE, so a second tap closes it.
     */
    private fun showSetHolidayDialog() {
        viewBinding.rlHolidayPop.visibility = if (viewBinding.rlHolidayPop.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Both times become minutes since midnight. Sleep before get-up uses the plain difference;
     * otherwise the night wraps through 1440. For 22:00 to 06:30: 1440 - 1320 + 390 = 510, and 510
     * / 60 = 8.
     */
    private fun getSleepInfoHour(): Int {
        val sleepOfDay = mSleepHour * 60 + mSleepMinute
        val getUpOfDay = mGetUpHour * 60 + mGetUpMinute

        // Sleep at or after get-up time wraps past midnight
        return if (sleepOfDay < getUpOfDay)
           (mGetUpHour * 60 + mGetUpMinute - (mSleepHour * 60 + mSleepMinute)) / 60
        else
            (1440 - (mSleepHour * 60 + mSleepMinute) + mGetUpHour * 60 + mGetUpMinute) / 60
    }

    /**
     * Uses the same total as getSleepInfoHour and keeps the remainder, so 510 gives 30; the two
     * formulas must change together.
     */
    private fun getSleepInfoMinute(): Int {
        val sleepOfDay = mSleepHour * 60 + mSleepMinute
        val getUpOfDay = mGetUpHour * 60 + mGetUpMinute

        return if (sleepOfDay < getUpOfDay)
            (mGetUpHour * 60 + mGetUpMinute - (mSleepHour * 60 + mSleepMinute)) % 60
        else
            (1440 - (mSleepHour * 60 + mSleepMinute) + mGetUpHour * 60 + mGetUpMinute) % 60
    }

    /**
     * All checks run before any write, in this order: bedtime, get-up time, too long, too short.
     * The first failure shows its toast and returns with nothing stored.
     */
    private fun save(){
        if (mSleepHour == -1 || mSleepMinute == -1){
            Toast.makeText(this, R.string.error_set_sleep_time, Toast.LENGTH_LONG).show()
            return
        }
        if (mGetUpHour == -1 || mGetUpMinute == -1){
            Toast.makeText(this, R.string.error_set_get_up_time, Toast.LENGTH_LONG).show()
            return
        }

        if (isMaxTime()) {
            Toast.makeText(this, getString(R.string.error_sleep_time_more_then_hours, 10), Toast.LENGTH_LONG).show()
            return
        }
        if (isMinTime()) {
            Toast.makeText(this, getString(R.string.error_sleep_time_less_then_hours, 4), Toast.LENGTH_LONG).show()
            return
        }

        // Reached only with all four values set and a duration between 4 and 10 hours.
        CustomSharedPreferences.getInstance().putIntValue("key_sleep_hour", mSleepHour)
        CustomSharedPreferences.getInstance().putIntValue("key_sleep_minute", mSleepMinute)
        CustomSharedPreferences.getInstance().putIntValue("key_get_up_hour", mGetUpHour)
        CustomSharedPreferences.getInstance().putIntValue("key_get_up_minute", mGetUpMinute)

        val weekdaysSelectedList = ArrayList<DataWeekday>()
        for (week in _weekdays){
            if (week.checked) weekdaysSelectedList.add(week)
        }
        if (weekdaysSelectedList.isEmpty()){
            CustomSharedPreferences.getInstance().putIntValue("key_day_off_one", -1)
            CustomSharedPreferences.getInstance().putIntValue("key_day_off_two", -1)
        }else {
            // With one day only key_day_off_one is written; key_day_off_two is reset first so
            // a day removed since the last save is not checked again.
            CustomSharedPreferences.getInstance().putIntValue("key_day_off_two", -1)
            for ((index, week) in weekdaysSelectedList.withIndex()) {
                if (index == 0) {
                    CustomSharedPreferences.getInstance().putIntValue("key_day_off_one", week.position)
                } else if (index == 1) {
                    CustomSharedPreferences.getInstance().putIntValue("key_day_off_two", week.position)
                }
            }
        }
        // The flag and the two alarm calls come after the preferences are written, and the cancel
        // call runs before the new alarm is set.
        CustomSharedPreferences.getInstance().setBooleanValue("key_habit_info_set", true)
        NotificationUtils.cancelUpComingAlarmBeforeSleep(applicationContext)
        NotificationUtils.setAlarmBeforeSleep(applicationContext)

        Toast.makeText(this, R.string.save_data, Toast.LENGTH_LONG).show()
    }

    /**
     * True above 600 minutes, the 10 hours named in the toast; exactly 600 passes. Equal bedtime
     * and get-up time count as 1440 minutes and fail here.
     */
    private fun isMaxTime(): Boolean{
        val sleepOfDay = mSleepHour * 60 + mSleepMinute
        val getUpOfDay = mGetUpHour * 60 + mGetUpMinute

        return if (sleepOfDay < getUpOfDay)
            mGetUpHour * 60 + mGetUpMinute - (mSleepHour * 60 + mSleepMinute) > 600
        else
            1440 - (mSleepHour * 60 + mSleepMinute) + mGetUpHour * 60 + mGetUpMinute > 600
    }

    /**
     * True below 240 minutes, the 4 hours named in the toast; exactly 240 passes.
     */
    private fun isMinTime(): Boolean{
        val sleepOfDay = mSleepHour * 60 + mSleepMinute
        val getUpOfDay = mGetUpHour * 60 + mGetUpMinute

        return if (sleepOfDay < getUpOfDay)
            mGetUpHour * 60 + mGetUpMinute - (mSleepHour * 60 + mSleepMinute) < 240
        else
            1440 - (mSleepHour * 60 + mSleepMinute) + mGetUpHour * 60 + mGetUpMinute < 240
    }

    /**
     * Dismisses any picker still showing, so it is not left attached to the window of a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        setSleepDialog?.dismiss()
        setGetUpDialog?.dismiss()
    }
}
