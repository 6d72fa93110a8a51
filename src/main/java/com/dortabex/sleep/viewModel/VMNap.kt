/*
 * Runs a nap screen that switches between two states, NAP (idle) and GET_UP (nap running). The
 * state depends on whether the latest rest record from RepSleep still has a realGetUpMillis of 0.
 * initViewStatus must be called first; it loads that record and fills every LiveData the view
 * observes. buttonClick then alternates between nap(), which saves a new record, starts a
 * one-second countdown to targetGetUpMillis and sets the finish alarm, and getUp(), which stamps
 * the real get-up time, updates the record and cancels the countdown and alarm. _viewStatus and
 * _napData are the shared state every setter reads, while nap length and the alarm switch persist
 * in MMKV.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import com.dortabex.sleep.R
import com.dortabex.sleep.event.EventUtil
import com.dortabex.sleep.notification.NotificationUtil
import com.dortabex.sleep.repository.RepSleep
import com.dortabex.sleep.room.table.DataSleepInfo
import com.dortabex.sleep.utils.TimeUtils
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 小睡时长 5~120 分钟
 * 1.休息未开始
 *      倒计时为 0
 *      时间选择控件可用，可设置小睡时长
 *      闹钟时间为当前时间+休息时长（休息时长改变，闹钟时间改变）
 *      按钮显示休息
 *
 * 2.休息进行中
 *      倒计时开启
 *      时间选择控件禁用
 *      闹钟时间为开始休息时间+休息时长
 *      闹钟开启时，倒计时结束后触发闹钟
 *      按钮显示起床
 *
 * 闹钟可开关
 */

class VMNap @Inject constructor(
    application: Application,
    private val repSleep: RepSleep
) : AndroidViewModel(application) {

    /**
     * Field-injected and lateinit, so it must be set before nap() or getUp() reach createNapData
     * or createGetUpData, or that access throws.
     */
    @Inject
    lateinit var eventUtil: EventUtil

    /**
     * The running nap record, or null when none; null enables the minute picker and hides the
     * countdown.
     */
    private var _napData: DataSleepInfo? = null
    /**
     * Shared and mutated: setAlarmText adds minutes to it, so each reader calls syncSystemClock
     * first to reset it to now.
     */
    private val _calendar = Calendar.getInstance()
    private var _viewStatus = STATUS.NAP
    val minutesPickerStatus = MutableLiveData<Boolean>()//true 可用  false 禁用
    val countDownTextStatus = MutableLiveData<Boolean>() //true 显示  false 隐藏
    val countDownText = MutableLiveData<String>()
    val minNapTime = MutableLiveData<Int>()
    val maxNapTime = MutableLiveData<Int>()
    val napTime = MutableLiveData<Int>()
    val alarmText = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    /**
     * Read once at construction, defaulting to true when the key was never written; setAlarmStatus
     * keeps it, the LiveData and MMKV in step.
     */
    private var _alarmStatus = MMKV.defaultMMKV().decodeBool("key_open_nap_alarm", true)
    val alarmStatus = MutableLiveData<Boolean>()
    val backButtonVisible = MutableLiveData<Boolean>()

    /**
     * The record is loaded before _viewStatus is chosen, so every setter below sees the final
     * state; startCountDown does nothing unless a nap is running.
     */
    fun initViewStatus() {
        viewModelScope.launch {
            getNapData()
            _viewStatus = if (_napData == null) STATUS.NAP else STATUS.GET_UP
            withContext(Dispatchers.Main) {
                backButtonVisible.value = _viewStatus == STATUS.NAP
                minNapTime.value = 5
                maxNapTime.value = 120
                napTime.value = getNapMinutes()
                setMinutesPickerStatus()
                setCountDownTimerStatus()
                // With no argument this shows the text for 0 ms until the countdown's first tick
                // replaces it.
                setCountDownText()
                setAlarmText()
                setButtonText()
                alarmStatus.value = _alarmStatus
                startCountDown()
            }
        }
    }

    fun getViewStatus(): STATUS = _viewStatus

    private fun syncSystemClock() {
        _calendar.timeInMillis = System.currentTimeMillis()
    }

    /**
     * Keeps the latest rest record only while its realGetUpMillis is still 0, meaning the nap has
     * not ended.
     */
    private suspend fun getNapData() {
        val data = repSleep.getLatestRestSleepInfo()
        _napData = when {
            //从未开始休息
            data == null -> null
            //休息已结束
            data.realGetUpMillis != 0L -> null
            //进行中
            else -> data
        }
    }

    //设置分钟控件状态 休息进行中 禁用
    private fun setMinutesPickerStatus() {
        minutesPickerStatus.value = _napData == null
    }

    private fun setCountDownTimerStatus() {
        countDownTextStatus.value = _napData != null
    }

    //闹钟文案 HH:mm
    private fun setAlarmText() {
        // While idle the alarm is now plus the stored minutes, for example 23:50 plus 20 shows
        // 00:10, since only hour and minute are printed.
        if (_viewStatus == STATUS.NAP) {
            //当前时间+休息时长
            syncSystemClock()
            _calendar.add(Calendar.MINUTE, getNapMinutes())
            alarmText.value = getApplication<Application>().getString(
                R.string.alarm_text,
                String.format("%02d", _calendar.get(Calendar.HOUR_OF_DAY)),
                String.format("%02d", _calendar.get(Calendar.MINUTE))
            )
        }
        // While napping the stored target hour and minute are shown; if _napData is null the elvis
        // return leaves alarmText unchanged.
        if (_viewStatus == STATUS.GET_UP) {
            alarmText.value = getApplication<Application>().getString(
                R.string.alarm_text,
                String.format("%02d", _napData?.targetGetUpHour ?: return),
                String.format("%02d", _napData?.targetGetUpMinute ?: return)
            )
        }
    }

    /**
     * Stores the value as given; the shown alarm only follows it in NAP state, because GET_UP
     * reads the saved record.
     */
    fun setNapMinutes(minutes: Int) {
        MMKV.defaultMMKV().encode("key_nap_time", minutes)
        setAlarmText()
    }

    private fun getNapMinutes(): Int {
        return MMKV.defaultMMKV().decodeInt("key_nap_time", 20)
    }

    private fun setButtonText() {
        buttonText.value = if (_viewStatus == STATUS.NAP)
            getApplication<Application>().getString(R.string.rest)
        else
            getApplication<Application>().getString(R.string.get_up)
    }

    /**
     * Flips the switch and persists it; switching on schedules an alarm only when a nap record
     * exists.
     */
    fun setAlarmStatus() {
        //关闭  开启
        //开启  关闭
        _alarmStatus = !_alarmStatus
        alarmStatus.value = _alarmStatus
        MMKV.defaultMMKV().encode("key_open_nap_alarm", _alarmStatus)
        if (_alarmStatus) {
            createNapFinishAlarm()
        } else {
            cancelNapFinishAlarm()
        }
    }

    fun buttonClick() {
        if (_viewStatus == STATUS.NAP) {
            nap()
            return
        }
        if (_viewStatus == STATUS.GET_UP) {
            getUp()
            return
        }
    }

    private var _countDownTimer: CountDownTimer? = null

    /**
     * Counts down from the saved target, for example a target of 15:10 at 15:00 gives 600000 ms
     * with a tick each second.
     */
    private fun startCountDown() {
        if (_viewStatus != STATUS.GET_UP) {
            return
        }
        if (_napData == null) {
            return
        }
        // Cancels any earlier timer so two timers can never both call getUp.
        stopCountDown()
        syncSystemClock()
        var offset = _napData!!.targetGetUpMillis - _calendar.timeInMillis
        // A target already in the past becomes 0, so a nap that ran out while the screen was away
        // finishes at once through onFinish.
        if (offset < 0L) {
            offset = 0L
        }
        _countDownTimer = object : CountDownTimer(offset, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setCountDownText(millisUntilFinished)
            }

            // Reaching the target ends the nap as if the user pressed the button, recording the
            // real get-up time.
            override fun onFinish() {
                getUp()
            }
        }.start()
    }

    private fun stopCountDown() {
        _countDownTimer?.cancel()
        _countDownTimer = null
    }

    private fun setCountDownText(millis: Long = 0L) {
        countDownText.value = TimeUtils.getMSByMillis(getApplication(), millis)
    }

    private fun nap() {
        viewModelScope.launch {
            // The state flips before the record is written, so the later setters render the
            // running layout.
            _viewStatus = STATUS.GET_UP
            createNapData()
            withContext(Dispatchers.Main) {
                backButtonVisible.value = false
                setMinutesPickerStatus()
                setCountDownTimerStatus()
                startCountDown()
                setButtonText()
                // This runs after createNapData so that _napData holds the new target time the
                // alarm needs.
                createNapFinishAlarm()
            }
        }

    }

    private fun getUp() {
        viewModelScope.launch {
            _viewStatus = STATUS.NAP
            createGetUpData()
            withContext(Dispatchers.Main) {
                backButtonVisible.value = true
                setMinutesPickerStatus()
                // With the state back at NAP this shows now plus the stored minutes again.
                setAlarmText()
                setCountDownTimerStatus()
                stopCountDown()
                setButtonText()
                cancelNapFinishAlarm()
            }
        }

    }

    //立即休息
    private suspend fun createNapData() {
        syncSystemClock()
        val startCalendar = Calendar.getInstance()
        //结束闹钟时分
        val endCalendar = Calendar.getInstance()
        // End equals start plus minutes times 60000; the 60L makes the product Long, for example
        // 20 minutes gives 1200000 ms.
        endCalendar.timeInMillis = startCalendar.timeInMillis.plus(getNapMinutes() * 60L * 1000L)

        _napData = DataSleepInfo(
            //开始时间
            targetSleepMillis = startCalendar.timeInMillis,
            targetSleepHour = startCalendar.get(Calendar.HOUR_OF_DAY),
            targetSleepMinute = startCalendar.get(Calendar.MINUTE),
            realSleepMillis = startCalendar.timeInMillis,
            realSleepHour = startCalendar.get(Calendar.HOUR_OF_DAY),
            realSleepMinute = startCalendar.get(Calendar.MINUTE),
            //结束时间
            targetGetUpMillis = endCalendar.timeInMillis,
            targetGetUpHour = endCalendar.get(Calendar.HOUR_OF_DAY),
            targetGetUpMinute = endCalendar.get(Calendar.MINUTE),
            sleepType = 1
        )
        // The record is saved before the start event is sent with the start hour and nap length.
        repSleep.addSleepInfo(_napData!!)
        eventUtil.startNap(
            getApplication(),
            _napData!!.realSleepHour.toString(),
            getNapMinutes().toString()
        )
    }

    //结束休息
    private suspend fun createGetUpData() {
        // Re-reads the running record from the repository; if none is found, nothing is updated or
        // reported.
        getNapData()
        syncSystemClock()
        _napData?.realGetUpMillis = _calendar.timeInMillis
        _napData?.realGetUpHour = _calendar.get(Calendar.HOUR_OF_DAY)
        _napData?.realGetUpMinute = _calendar.get(Calendar.MINUTE)
        _napData?.let {
            repSleep.updateSleepInfo(it)
            // Reports the real duration, real get-up time minus real sleep time, converted to
            // minutes.
            eventUtil.endNap(
                getApplication(), TimeUtils.getMinuteByMills(
                    it.realGetUpMillis - it.realSleepMillis
                ).toString()
            )
        }
        // Clearing the record lets the picker and countdown setters called afterwards render the
        // idle state.
        _napData = null
    }

    private fun createNapFinishAlarm() {
        // With the switch off no alarm is scheduled, even during a nap.
        if (!_alarmStatus) {
            return
        }
        _napData?.let {
            NotificationUtil.createAlarmNap(getApplication(), it.targetGetUpMillis)
        }
    }

    private fun cancelNapFinishAlarm() {
        NotificationUtil.cancelAlarmNapFinish(getApplication())
    }

    /**
     * Timer callbacks run off the main thread, so they post here to set LiveData on the main
     * looper; only message 0 is handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0) {
            setAlarmText()
        }
        true
    }

    private var _systemTimer: Timer? = null

    init {
        _systemTimer = Timer()
        // First run is immediate, then every 60 seconds, so the idle alarm time keeps following
        // the clock.
        _systemTimer!!.schedule(object : TimerTask() {
            override fun run() {
                Message.obtain(handler, 0).sendToTarget()
            }
        }, 0L, 60L * 1000L)
    }


    enum class STATUS {
        NAP,//休息状态
        GET_UP//起床状态
    }

    /**
     * Stops both timers so neither calls back after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        _systemTimer?.cancel()
        _countDownTimer?.cancel()
    }

}
