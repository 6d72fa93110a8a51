/*
 * Drives a timed concentration session screen: it exposes the screen's UI state as LiveData and
 * keeps one session record in RepSleep. The screen is either idle (STATUS.CONCENTRATION, ready to
 * start) or running (STATUS.FINISH, where the button ends the session). A session either counts
 * down to a target end time or counts up without limit. initViewStatus has to run first: it
 * restores an unfinished record, which decides the status and the mode, then fills the LiveData
 * and starts the matching ticker. buttonClick then switches between concentration(), which writes
 * a record and schedules the alarm, and finish(), which stamps the real end time and clears the
 * record; java.util.Timer ticks post to a main-looper Handler so their LiveData writes happen on
 * the main thread.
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
 * Session view model; the chosen minutes and the alarm switch are kept in the default MMKV
 * instance, so they survive across launches.
 */
class VMConcentration @Inject constructor(application: Application,private val repSleep: RepSleep) : AndroidViewModel(application) {
    /**
     * Field-injected and lateinit, so it must be set before concentration() or finish() runs;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventUtil: EventUtil

    /**
     * 静态常量
     */
    // 当前页面的状态
    enum class STATUS { CONCENTRATION, FINISH }
    // 当前的两种模式 倒计时和正计时模式
    enum class MODE { TIMER, COUNTDOWN }

    /**
     * 公开属性
     */
    // 获取当前页面的状态
    val viewStatus: STATUS
        get() = _viewStatus

    // 意念恢复时间
    private fun getConcentrationMinutes() = MMKV.defaultMMKV().decodeInt("key_concentration_time", 20)
    /**
     * Stores the new duration, then refreshes the alarm preview, so in idle countdown mode the
     * shown end time moves with the picker at once.
     */
    fun setConcentrationMinutes(minutes: Int) {
        // 意念恢复时间
        MMKV.defaultMMKV().encode("key_concentration_time",minutes)
        // 设置提醒时间
        setAlarmText()
    }

    // 半专注模式,从这个值看当前是计时模式还是倒计时模式
    val timerMode = MutableLiveData<MODE>()

    // 分钟选择器状态
    val minutesPickerStatus = MutableLiveData<Boolean>()

    // 倒计时文本状态
    val countDownTextStatus = MutableLiveData<Boolean>()

    // 计时文本状态
    val timerTextStatus = MutableLiveData<Boolean>()

    // 倒计时文本
    val countDownText = MutableLiveData<String>()

    // 计时文本
    val timerText = MutableLiveData<String>()

    // 最短恢复时间(分钟数)
    val minConcentrationTime = MutableLiveData<Int>()

    // 最大恢复时间(分钟数)
    val maxConcentrationTime = MutableLiveData<Int>()

    // 恢复时间
    val concentrationTime = MutableLiveData<Int>()


    // 提示文本
    val alarmText = MutableLiveData<String>()

    // 按钮文本
    val buttonText = MutableLiveData<String>()

    // 提醒按钮状态
    private var _alarmStatus = MMKV.defaultMMKV().decodeBool("key_open_concentration_alarm",true)
    /**
     * UI mirror of _alarmStatus; it is pushed in initViewStatus and in setAlarmStatus, and that
     * method also writes the value back to MMKV.
     */
    val alarmStatus = MutableLiveData<Boolean>()

    // 返回按钮状态
    val backButtonVisible = MutableLiveData<Boolean>()


    /**
     * 私有属性
     */
    // 当前页面的状态
    internal var _viewStatus = STATUS.CONCENTRATION
    // 定时器的倒计时计时器
    private var _countDownTimer: CountDownTimer? = null
    /**
     * Count-up ticker; fires every second while a TIMER session is running.
     */
    private var _concentrationTimer: Timer? = null
    // 系统计时器
    private var _systemTimer: Timer? = null
    // 获取当前系统时间的实例
    private val _calendar: Calendar = Calendar.getInstance()
    // 半专注模式,计时模式或倒计时模式
    private var _timerMode = MODE.COUNTDOWN
    // 半专注数据
    private var _concentrationData: DataSleepInfo? = null

    /**
     * 同步时间
     */
    private fun syncSystemClock() {
        // _calendar is shared mutable state, and setAlarmText adds minutes to it in place, so
        // every reader resets it to now first; without this, offsets would pile up on each call.
        _calendar.timeInMillis = System.currentTimeMillis()
    }


    /**
     * 页面初始化
     */
    fun initViewStatus() {
        // viewModelScope runs this on the main dispatcher; the repository call suspends, and the
        // LiveData writes below are wrapped in withContext(Dispatchers.Main).
        viewModelScope.launch {
            // 获取半专注数据
            getConcentrationData()
            // The latest record with realGetUpMillis == 0 is an unfinished session, so the screen
            // reopens in the running state and does not offer a new start.
            _viewStatus = if (_concentrationData == null) STATUS.CONCENTRATION else STATUS.FINISH
            withContext(Dispatchers.Main) {
                backButtonVisible.value = _viewStatus == STATUS.CONCENTRATION
                // The picker range is fixed at 5 to 120 minutes, while the stored value defaults
                // to 20.
                minConcentrationTime.value = 5
                maxConcentrationTime.value = 120
                concentrationTime.value = getConcentrationMinutes()
                // The mode has to be restored before the other setters, because each of them
                // branches on _timerMode.
                setTimerMode()
                setMinutesPickerStatus()
                setCountDownTextStatus()
                setCountDownText()
                setTimerTextStatus()
                setTimerText()
                setAlarmText()
                setButtonText()
                alarmStatus.value = _alarmStatus
                // At most one of these two starts: both require a running session, and each one
                // only starts in its own mode.
                startCountDown()
                startConcentrationTimer()
            }
        }
    }

    /**
     * 获取半专注数据
     */
    private suspend fun getConcentrationData() {
        // 获取最新的半专注数据
        _concentrationData = repSleep.getLatestConcentrationInfo()?.takeIf { it.realGetUpMillis == 0L }
    }

    /**
     * 设置分钟选择器的显示状态
     */
    internal fun setMinutesPickerStatus() {
        if (_timerMode == MODE.TIMER) {
            minutesPickerStatus.value = false
        }
        if (_timerMode == MODE.COUNTDOWN) {
            // The minutes picker is only offered in countdown mode while no session is running.
            minutesPickerStatus.value = _concentrationData == null
        }
    }

    /**
     * 设置倒计时文本的显示状态
     */
    internal fun setCountDownTextStatus() {
        if(_timerMode == MODE.TIMER) {
            countDownTextStatus.value = false
        }
        // In countdown mode, the remaining-time text shows only while a session exists.
        if(_timerMode == MODE.COUNTDOWN) {
            // 显示当前屏幕上显示的是结束意念模式还是开启意念模式
            countDownTextStatus.value = _concentrationData != null
        }
    }

    /**
     * 设置计时文本的显示状态
     */
    internal fun setTimerTextStatus() {
        if(_timerMode == MODE.TIMER) {
            timerTextStatus.value = true
        }
        if(_timerMode == MODE.COUNTDOWN) {
            timerTextStatus.value = false
        }
    }

    /**
     * 设置提醒文本
     */
    internal fun setAlarmText() {
        if(_timerMode == MODE.TIMER) {
            alarmText.value = getApplication<Application>().getString(R.string.unlimited)
        } else {
            if (_viewStatus == STATUS.CONCENTRATION) {
                // Resync first, because the add below mutates the shared calendar.
                syncSystemClock()
                // 获取恢复时间(分钟数)
                _calendar.add(Calendar.MINUTE,getConcentrationMinutes())
                // The preview is now plus the chosen minutes, e.g. 22:50 plus 20 gives 23:10, and
                // 23:50 plus 20 rolls over to 00:10 because Calendar carries the hour and the day.
                val hours = String.format("%02d",_calendar.get(Calendar.HOUR_OF_DAY))
                val minutes = String.format("%02d",_calendar.get(Calendar.MINUTE))
                alarmText.value = getApplication<Application>().getString(R.string.alarm_text,hours, minutes)
            }
            if (_viewStatus == STATUS.FINISH) {
                // A running countdown shows its stored target hour and minute, not a recomputed
                // one.
                if(_concentrationData == null) return
                val hours = String.format("%02d",_concentrationData!!.targetGetUpHour)
                val minutes = String.format("%02d",_concentrationData!!.targetGetUpMinute)
                alarmText.value = getApplication<Application>().getString(R.string.alarm_text,hours,minutes)
            }
        }
    }

    /**
     * 设置按钮文本
     */
    internal fun setButtonText() {
        // 获取字符串资源
        buttonText.value = if (_viewStatus == STATUS.CONCENTRATION) getApplication<Application>().getString(R.string.concentration) else getApplication<Application>().getString(R.string.finish)
    }

    /**
     * 开始倒计时
     */
    internal fun startCountDown() {
        if (_viewStatus != STATUS.FINISH) return
        if (_timerMode == MODE.TIMER) return
        if (_concentrationData == null) return
        // Cancels any earlier timer first, so that only one CountDownTimer updates the text.
        stopCountDown()
        syncSystemClock()
        // Remaining time is target minus now, floored at 0; e.g. a target of 10:20:00 at 10:05:30
        // gives 870000 ms, and a target already passed gives 0.
        val millisInFuture = (_concentrationData!!.targetGetUpMillis - _calendar.timeInMillis).let {
            if (it < 0L) 0L else it
        }
        val millisInCountDownInterval = 1000L
        _countDownTimer = object : CountDownTimer(millisInFuture,millisInCountDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                setCountDownText(millisUntilFinished)
            }

            // Nothing happens on finish, so the text keeps the last value that onTick wrote.
            override fun onFinish() {
            }
        }
        _countDownTimer?.start()
    }

    /**
     * 暂停倒计时
     */
    internal fun stopCountDown() {
        if(_countDownTimer != null) {
            _countDownTimer!!.cancel()
            _countDownTimer = null
        }
    }

    /**
     * 设置倒计时文本
     */
    private fun setCountDownText(millis: Long = 0L) {
        countDownText.value = TimeUtils.getMSByMillis(getApplication<Application>(),millis)
    }

    /**
     * 开始计时器
     */
    internal fun startConcentrationTimer() {
        if (_viewStatus != STATUS.FINISH) return
        if (_timerMode == MODE.COUNTDOWN) return
        if (_concentrationData == null) return
        stopConcentrationTimer()
        _concentrationTimer = Timer()
        _concentrationTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The Timer thread only posts message 1; the Handler runs setTimerText on the main
                // looper.
                Message.obtain(handler,1).sendToTarget()
            }
        },0L,1000L)
    }

    /**
     * 暂停计时器
     */
    internal fun stopConcentrationTimer() {
        if (_concentrationTimer != null) {
            _concentrationTimer?.cancel()
            _concentrationTimer = null
        }
    }

    /**
     * 设置计时器文本
     */
    internal fun setTimerText() {
        if(_concentrationData == null) {
            timerText.value = TimeUtils.getHMSByMillis(getApplication<Application>(),0L)
        } else {
            syncSystemClock()
            // Elapsed time is now minus the real start, so it stays correct after the screen is
            // reopened mid-session.
            timerText.value = TimeUtils.getHMSByMillis(getApplication<Application>(),_calendar.timeInMillis - _concentrationData!!.realSleepMillis)
        }
    }

    /**
     *  底部按钮被点击,按钮有两个功能,一个是进入意念模式,二个是退出意念模式
     */
    fun buttonClick() {
        if (_viewStatus == STATUS.CONCENTRATION) {
            concentration()
            return
        }
        if (_viewStatus == STATUS.FINISH) {
            finish()
        }
    }

    /**
     * 根据当前半专注的状态,设置模式,如果是倒计时模式,将文本切换到倒计时文本,如果是计时模式,将文本切换成计时文本
     */
    internal fun setTimerMode() {
        // 检查当前是否有专注数据
        _timerMode = when {
            // With no record, the screen defaults to countdown; a record with a positive target
            // end time was a countdown session.
            _concentrationData == null -> MODE.COUNTDOWN
            // Records written in TIMER mode store targetGetUpMillis as 0, so they fall through to
            // TIMER.
            _concentrationData!!.targetGetUpMillis > 0L -> MODE.COUNTDOWN
            else -> MODE.TIMER
        }
        timerMode.value = _timerMode
    }

    /**
     * 倒计时器或者计时器被点击
     */
    fun timerModeClick() {
        // 如果半专注模式结束了,这个选项就不可以使用
        if (_viewStatus == STATUS.FINISH) return
        // 倒计时->计时->倒计时
        _timerMode = if (_timerMode == MODE.TIMER) MODE.COUNTDOWN else MODE.TIMER
        // Only allowed while idle; each click flips between the modes, and the dependent views are
        // refreshed below.
        timerMode.value = _timerMode
        // 分钟数选择器
        setMinutesPickerStatus()
        setTimerTextStatus()
        setTimerText()
        setAlarmText()
        // Also used as the mode switch's alarm update: entering TIMER forces the alarm off, and
        // returning to COUNTDOWN flips it back.
        setAlarmStatus()
    }

    /**
     * 提醒按钮被点击,在倒计时模式下可以启动或者关闭提醒功能,而在计时时模式下不可启动提醒功能
     */
    fun setAlarmStatus() {
        if (_timerMode == MODE.TIMER) {
            _alarmStatus = false
            cancelConcentrationAlarm()
        } else {
            // In countdown mode, each call toggles the alarm and schedules or cancels the
            // notification to match.
            _alarmStatus = !_alarmStatus
            if (_alarmStatus) {
                createConcentrationAlarm()
            } else {
                cancelConcentrationAlarm()
            }
        }
        // Persisted so the next launch reads the same switch state into _alarmStatus.
        MMKV.defaultMMKV().encode("key_open_concentration_alarm",_alarmStatus)
        alarmStatus.value = _alarmStatus
    }

    /**
     * 开始半专注
     */
    private fun concentration() {
        // The status flips to FINISH before the record exists, and the UI updates wait until
        // createConcentrationData has written it.
        viewModelScope.launch {
            // 修改当前状态
            _viewStatus = STATUS.FINISH
            // 创建半专注数据
            createConcentrationData()
            // With the record now set, startCountDown and startConcentrationTimer pass their
            // guards, and the alarm uses its target time.
            withContext(Dispatchers.Main) {
                backButtonVisible.value = false
                setMinutesPickerStatus()
                setCountDownTextStatus()
                setTimerTextStatus()
                startCountDown()
                startConcentrationTimer()
                setButtonText()
                createConcentrationAlarm()
            }
        }
    }

    /**
     * 结束半专注
     */
    private fun finish() {
        viewModelScope.launch {
            // 修改当前状态
            _viewStatus = STATUS.CONCENTRATION
            // 记录半专注结束数据
            createFinishData()
            withContext(Dispatchers.Main) {
                backButtonVisible.value = true
                setMinutesPickerStatus()
                setCountDownTextStatus()
                setTimerTextStatus()
                setTimerText()
                stopConcentrationTimer()
                stopCountDown()
                setButtonText()
                cancelConcentrationAlarm()
            }
        }
    }

    /**
     * 创建半专注数据
     */
    private suspend fun createConcentrationData() {
        // The record times come from startCalendar below, a fresh Calendar read at this moment.
        syncSystemClock()
        // 这里是将意念的真实开始时间和目标开始时间设为同一个时间
        val startCalendar = Calendar.getInstance()
        // A count-up record stores its start time twice and leaves every target end field as 0,
        // which is how setTimerMode later recognises it.
        if(_timerMode == MODE.TIMER) {
            /*
             * 计时模式记录的特征就是targetGetUpMillis == 0
             */
            _concentrationData = DataSleepInfo(
                startCalendar.timeInMillis,
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                startCalendar.timeInMillis,
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                0L,
                0,
                0,
                0L,
                0,
                0,
                2
            )
            // 计时模式
            eventUtil.concentrationMode(getApplication<Application>(),"1")
        } else {
            val endCalendar = Calendar.getInstance()
            // The end time is start plus minutes in ms; e.g. 20 minutes adds 20*60*1000 = 1200000
            // ms, and the 1000L keeps the product a Long.
            endCalendar.timeInMillis = startCalendar.timeInMillis + getConcentrationMinutes() * 60 * 1000L
            _concentrationData = DataSleepInfo(
                startCalendar.timeInMillis,
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                startCalendar.timeInMillis,
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                endCalendar.timeInMillis,
                endCalendar.get(Calendar.HOUR_OF_DAY),
                endCalendar.get(Calendar.MINUTE),
                0L,
                0,
                0,
                2
            )
            eventUtil.concentrationMode(getApplication<Application>(),"0")
        }
        // The saved record is the one getConcentrationData finds later, as long as realGetUpMillis
        // stays 0.
        repSleep.addSleepInfo(_concentrationData!!)
        eventUtil.startConcentration(getApplication<Application>(),_concentrationData!!.realSleepHour.toString())
    }

    /**
     * 意念结束后的数据
     */
    private suspend fun createFinishData() {
        // Reloads the open record from the repository, so the session ends from stored data and
        // not only from memory.
        getConcentrationData()
        syncSystemClock()
        _concentrationData?.realGetUpMillis = _calendar.timeInMillis
        _concentrationData?.realGetUpHour = _calendar.get(Calendar.HOUR_OF_DAY)
        _concentrationData?.realGetUpMinute = _calendar.get(Calendar.MINUTE)
        if (_concentrationData != null) {
            repSleep.updateSleepInfo(_concentrationData!!)
            // The logged duration is real end minus real start, passed through
            // TimeUtils.getMinuteByMills.
            eventUtil.endConcentration(getApplication<Application>(), TimeUtils.getMinuteByMills(_concentrationData!!.realGetUpMillis - _concentrationData!!.realSleepMillis).toString())
        }
        // Cleared so the setters called next in finish() treat the screen as idle, e.g. the timer
        // text resets to 0 and the picker reappears in countdown mode.
        _concentrationData = null
    }

    /**
     * 创建提醒通知
     */
    internal fun createConcentrationAlarm() {
        // No notification is scheduled for count-up sessions or when the alarm switch is off.
        if (_timerMode == MODE.TIMER) return
        if (!_alarmStatus) return
        // The alarm fires at the record's target end time; with no record, nothing is scheduled.
        _concentrationData?.let {
            NotificationUtil.createAlarmConcentration(
                getApplication<Application>(),
                it.targetGetUpMillis
            )
        }
    }

    /**
     * 取消提醒通知
     */
    internal fun cancelConcentrationAlarm() {
        // Returns early in TIMER mode; otherwise it asks NotificationUtil to cancel the
        // concentration alarm.
        if (_timerMode == MODE.TIMER) return
        NotificationUtil.cancelAlarmConcentration(getApplication<Application>())
    }

    /**
     * 消息机制
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            // Message 0 comes once a minute from _systemTimer and moves the idle end-time preview
            // forward with the clock.
            0 -> {
                setAlarmText()
            }
            // Message 1 comes every second from _concentrationTimer and refreshes the count-up
            // text.
            1 -> {
                setTimerText()
            }
            else -> {

            }
        }
        // Returning true marks each message as handled.
        return@Callback true
    })

    /**
     * Property initialisers and init blocks run in declaration order, so handler already exists
     * when this timer fires its first tick immediately.
     */
    init {
        // 系统时间
        _systemTimer = Timer()
        _systemTimer?.schedule(object : TimerTask() {
            override fun run() {
                Message.obtain(handler,0).sendToTarget()
            }
        },0L,60 * 1000L)
    }

    /**
     * Cancels all three tickers so that none of them keeps posting to the Handler or writing
     * LiveData after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        // 退出时,系统计时器关掉
        _systemTimer?.cancel()
        // 退出时,关闭倒计时。
        _countDownTimer?.cancel()
        // 退出时,关闭计时器。
        _concentrationTimer?.cancel()
    }
}
