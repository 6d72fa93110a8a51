/*
 * Holds the state of a two-step bedtime setup flow: a sleep goal picked as hour and minute picker
 * indexes, a bedtime and a wake time, each kept in a private backing field and mirrored to
 * LiveData the UI observes. The setters update the backing fields, publish formatted strings and
 * minute-of-day values, and then recompute the span from bedtime to wake time and whether it meets
 * the goal. initSleepGoals and initSleepTimeRangePicker load stored values from the default MMKV
 * store. The save methods write them back, log events and may schedule the bedtime alarm.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.R
import com.dortabex.sleep.event.EventUtilImpl
import com.dortabex.sleep.notification.NotificationUtil
import com.dortabex.sleep.utils.TimeUtils
import java.util.Calendar
import javax.inject.Inject

/**
 * 引导页设置
 */
class ViewModelGuideSetting @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    /**
     * Kept within 0..1 by previousStep and nextStep; step mirrors every change.
     */
    private var _step = 0
    val step = MutableLiveData<Int>()

    private var _sleepGoalsHourNumberPickerIndex = 0
    private var _sleepGoalsMinuteNumberPickerIndex = 0
    val sleepGoalsHourNumberPickerIndex = MutableLiveData<Int>()
    val sleepGoalsMinuteNumberPickerIndex = MutableLiveData<Int>()
    private var _sleepGoalsMinutes = 0
    val sleepGoalsMinutes = MutableLiveData<Int>()

    private var _sleepHour = 0
    private var _sleepMinute = 0
    /**
     * Bedtime as minutes since midnight, e.g. 22:30 gives 22 * 60 + 30 = 1350.
     */
    val sleepMinuteForPicker = MutableLiveData<Int>()
    private var _sleepStr = ""
    val sleepStr = MutableLiveData<String>()

    private var _getUpHour = 0
    private var _getUpMinute = 0
    val getUpMinuteForPicker = MutableLiveData<Int>()
    private var _getUpStr = ""
    val getUpStr = MutableLiveData<String>()

    /**
     * Set only in initSleepTimeRangePicker, so later setter calls leave it showing the loaded
     * times.
     */
    val sleepTimingStr = MutableLiveData<String>()

    private var _sleepCountMinutes = 0
    val sleepCountMinutes = MutableLiveData<Int>()

    /**
     * True when the bedtime-to-wake span is at least the goal; recomputed by setSleepCount.
     */
    val isSleepTimeEnough = MutableLiveData<Boolean>()

    val skip = MutableLiveData<Boolean>()
    val save = MutableLiveData<Boolean>()
    val setRestTimingSuccess = MutableLiveData<Boolean>()

    private val eventUtilImpl = EventUtilImpl()

    /**
     * Only step is published here; the hour defaults match the MMKV fallbacks and are replaced
     * when the init methods run.
     */
    init {
        step.value = _step
        _sleepGoalsHourNumberPickerIndex = 4
        _sleepHour = 22
        _sleepStr = ""
        _getUpHour = 6
        _getUpStr = ""
    }

    val currentStep: Int
        get() = _step

    fun previousStep() {
        // Stays at 0 instead of going negative.
        if (_step == 0) return
        _step--
        step.value = _step
    }

    fun nextStep() {
        // Stays at 1, the last step.
        if (_step == 1) return
        _step++
        step.value = _step
    }

    /**
     * Nap length in the default MMKV store, falling back to 20 when the key is absent.
     */
    var restTiming: Int
        get() {
            return MMKV.defaultMMKV().decodeInt("key_nap_time", 20)
        }
        set(value: Int) {
            MMKV.defaultMMKV().encode("key_nap_time", value)
            // Setting the nap length also records that it was set and notifies observers of
            // setRestTimingSuccess.
            _restTiming = true
            setRestTimingSuccess.value = true
        }

    private var _restTiming: Boolean
        get() = MMKV.defaultMMKV().decodeBool("key_set_rest_timing", false)
        set(value: Boolean) {
            MMKV.defaultMMKV().encode("key_set_rest_timing", value)
        }

    fun initSleepGoals() {
        _sleepGoalsHourNumberPickerIndex = MMKV.defaultMMKV()
            .decodeInt("key_sleep_goals_hour_number_picker_index", 4)
        sleepGoalsHourNumberPickerIndex.value = _sleepGoalsHourNumberPickerIndex

        _sleepGoalsMinuteNumberPickerIndex = MMKV.defaultMMKV()
            .decodeInt("key_sleep_goals_minute_number_picker_index", 0)
        sleepGoalsMinuteNumberPickerIndex.value = _sleepGoalsMinuteNumberPickerIndex

        // Goal in minutes comes from TimeUtils using both indexes. Until this runs,
        // _sleepGoalsMinutes is 0, so isSleepTimeEnough is true for any span that is not negative.
        _sleepGoalsMinutes = TimeUtils.getSleepGoals(_sleepGoalsHourNumberPickerIndex, _sleepGoalsMinuteNumberPickerIndex)
        sleepGoalsMinutes.value = _sleepGoalsMinutes
    }

    fun initSleepTimeRangePicker() {

        _sleepHour = MMKV.defaultMMKV().decodeInt("key_sleep_hour", 22)
        _sleepMinute = MMKV.defaultMMKV().decodeInt("key_sleep_minute", 0)

        _getUpHour = MMKV.defaultMMKV().decodeInt("key_get_up_hour", 6)
        _getUpMinute = MMKV.defaultMMKV().decodeInt("key_get_up_minute", 0)

        // Both parts are zero-padded before going into R.string.time, so hour 6 and minute 5 are
        // passed as "06" and "05".
        _sleepStr = getApplication<Application>().getString(
            R.string.time,
            String.format("%02d", _sleepHour),
            String.format("%02d", _sleepMinute)
        )
        sleepStr.value = _sleepStr
        _getUpStr = getApplication<Application>().getString(
            R.string.time,
            String.format("%02d", _getUpHour),
            String.format("%02d", _getUpMinute)
        )
        getUpStr.value = _getUpStr
        sleepTimingStr.value = getApplication<Application>().getString(
            R.string.sleep_timing_text,
            _sleepStr,
            _getUpStr
        )
        sleepMinuteForPicker.value = _sleepHour * 60 + _sleepMinute
        getUpMinuteForPicker.value = _getUpHour * 60 + _getUpMinute
        // Called last because it reads all four time fields set above.
        setSleepCount()
    }

    /**
     * Changing the goal moves the wake time rather than the bedtime. The bedtime stays fixed.
     */
    fun setSleepGoals(hourIndex: Int, minuteIndex: Int) {
        _sleepGoalsHourNumberPickerIndex = hourIndex
        _sleepGoalsMinuteNumberPickerIndex = minuteIndex
        _sleepGoalsMinutes = TimeUtils.getSleepGoals(hourIndex, minuteIndex)

        // Only hour and minute are read back, so today's date does not matter. Calendar carries
        // minute overflow into hours and the next day, so 22:00 plus a 480-minute goal gives
        // 06:00.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, _sleepHour)
        calendar.set(Calendar.MINUTE, _sleepMinute)
        calendar.add(Calendar.MINUTE, _sleepGoalsMinutes)

        _getUpHour = calendar.get(Calendar.HOUR_OF_DAY)
        _getUpMinute = calendar.get(Calendar.MINUTE)

        // The getUpStr LiveData is updated here, while the picker-index LiveData fields are left
        // as they were.
        getUpStr.value = getApplication<Application>().getString(
            R.string.time,
            String.format("%02d", _getUpHour),
            String.format("%02d", _getUpMinute)
        )
        getUpMinuteForPicker.value = _getUpHour * 60 + _getUpMinute

        setSleepCount()
    }

    fun setSleepInfo(mSleepHour: Int, mSleepMinute: Int) {
        _sleepHour = mSleepHour
        _sleepMinute = mSleepMinute
        _sleepStr = getApplication<Application>().getString(
            R.string.time,
            String.format("%02d", _sleepHour),
            String.format("%02d", _sleepMinute)
        )
        sleepStr.value = _sleepStr
        setSleepCount()
    }

    fun setGetUpInfo(mGetUpHour: Int, mGetUpMinute: Int) {
        _getUpHour = mGetUpHour
        _getUpMinute = mGetUpMinute
        _getUpStr = getApplication<Application>().getString(
            R.string.time,
            String.format("%02d", _getUpHour),
            String.format("%02d", _getUpMinute)
        )
        getUpStr.value = _getUpStr
        setSleepCount()
    }

    /**
     * Shared by every setter so the span and the enough flag always follow the latest times.
     */
    private fun setSleepCount() {
        _sleepCountMinutes =
            TimeUtils.getSleepTotalMinutes(_sleepHour, _sleepMinute, _getUpHour, _getUpMinute)
        sleepCountMinutes.value = _sleepCountMinutes

        // The goal used is whatever _sleepGoalsMinutes holds at call time, from initSleepGoals or
        // setSleepGoals.
        isSleepTimeEnough.value = _sleepCountMinutes >= _sleepGoalsMinutes
    }

    fun skip() {
        // Skipping logs the choice and marks habit info as not set. No times or goal are written.
        eventUtilImpl.guideSettingsPageOptions(getApplication(), "skip")
        MMKV.defaultMMKV().encode("key_habit_info_set", false)
        skip.value = true
    }

    fun save() {
        eventUtilImpl.guideSettingsPageOptions(getApplication(), "save")
        MMKV.defaultMMKV().encode(
            "key_sleep_goals_hour_number_picker_index",
            _sleepGoalsHourNumberPickerIndex
        )
        MMKV.defaultMMKV().encode(
            "key_sleep_goals_minute_number_picker_index",
            _sleepGoalsMinuteNumberPickerIndex
        )
        // Logs the goal, recomputed from the indexes and formatted as hours and minutes by
        // TimeUtils.
        eventUtilImpl.targetSleepDuration(
            getApplication(),
            TimeUtils.getHourMinuteByMinute(
                getApplication(),
                TimeUtils.getSleepGoals(_sleepGoalsHourNumberPickerIndex, _sleepGoalsMinuteNumberPickerIndex)
            )
        )

        MMKV.defaultMMKV().encode("key_sleep_hour", _sleepHour)
        MMKV.defaultMMKV().encode("key_sleep_minute", _sleepMinute)
        MMKV.defaultMMKV().encode("key_get_up_hour", _getUpHour)
        MMKV.defaultMMKV().encode("key_get_up_minute", _getUpMinute)
        // Only the hour is sent with the sleep and wake events. The minutes are stored but not
        // logged.
        eventUtilImpl.sleepTime(getApplication(), _sleepHour.toString())
        eventUtilImpl.getUpTime(getApplication(), _getUpHour.toString())
        MMKV.defaultMMKV().encode("key_habit_info_set", true)

        // 如果通知开关是开着的就打开
        if (MMKV.defaultMMKV().decodeBool("key_open_sleep_alarm", true)) {
            // decodeBool falls back to true, so the alarm is scheduled when the switch key has
            // never been written.
            NotificationUtil.createAlarmGoToBed(getApplication())
        }
        save.value = true
    }

    /**
     * Writes and logs only the goal, then signals save in the same way as save().
     */
    fun saveSleepGoals() {
        MMKV.defaultMMKV().encode(
            "key_sleep_goals_hour_number_picker_index",
            _sleepGoalsHourNumberPickerIndex
        )
        MMKV.defaultMMKV().encode("key_sleep_goals_minute_number_picker_index", _sleepGoalsMinuteNumberPickerIndex)
        eventUtilImpl.targetSleepDuration(
            getApplication(),
            TimeUtils.getHourMinuteByMinute(
                getApplication(),
                TimeUtils.getSleepGoals(_sleepGoalsHourNumberPickerIndex, _sleepGoalsMinuteNumberPickerIndex)
            )
        )
        save.value = true
    }

    /**
     * Same persistence and logging of times as in save(), without touching the goal indexes.
     */
    fun saveSleepTiming() {

        MMKV.defaultMMKV().encode("key_sleep_hour", _sleepHour)
        MMKV.defaultMMKV().encode("key_sleep_minute", _sleepMinute)
        MMKV.defaultMMKV().encode("key_get_up_hour", _getUpHour)
        MMKV.defaultMMKV().encode("key_get_up_minute", _getUpMinute)
        eventUtilImpl.sleepTime(getApplication(), _sleepHour.toString())
        eventUtilImpl.getUpTime(getApplication(), _getUpHour.toString())
        MMKV.defaultMMKV().encode("key_habit_info_set", true)

        // 关闭定时发送重复通知
        NotificationUtil.cancelAlarmGoToBed(getApplication())
        // Both alarms are cancelled, but only the bedtime alarm is recreated below. The wake alarm
        // stays off after this method.
        NotificationUtil.cancelAlarmGetUp(getApplication())

        // 如果通知开关是开着的就打开
        if (MMKV.defaultMMKV().decodeBool("key_open_sleep_alarm", true)) {
            NotificationUtil.createAlarmGoToBed(getApplication())
        }

        // Observers of save receive true whether or not the alarm was rescheduled.
        save.value = true
    }

}
