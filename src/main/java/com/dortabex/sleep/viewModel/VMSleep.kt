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
import com.dortabex.sleep.repository.RepAchievementList
import com.dortabex.sleep.repository.RepCatList
import com.dortabex.sleep.repository.RepSleep
import com.dortabex.sleep.room.table.DataAchievement
import com.dortabex.sleep.room.table.DataSleepInfo
import com.dortabex.sleep.utils.TimeUtils
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.WeakHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 一晚的睡眠
 * 1.未开始睡觉 (SLEEP)
 *      时钟显示就寝到起床的时段和当前时间
 *      不在就寝时段内时显示距离就寝的倒计时
 *      按钮显示睡觉
 *
 * 2.睡眠进行中 (GET_UP)
 *      显示距离起床时间的倒计时
 *      闹钟开启时，起床时间触发闹钟
 *      按钮显示起床，起床后计入成就并让选中的猫成长
 *
 * 闹钟可开关 (key_open_get_up_alarm)
 */
class VMSleep @Inject constructor(
    application: Application,
    private val repSleep: RepSleep,
    private val repAchievementList: RepAchievementList,
    private val repCatList: RepCatList
) : AndroidViewModel(application) {

    @Inject
    lateinit var eventUtil: EventUtil

    enum class STATUS {
        SLEEP,//睡觉状态
        GET_UP//起床状态
    }

    /**
     * Stays SLEEP until initViewStatus has read the latest row from the database.
     */
    private var _viewStatus = STATUS.SLEEP
    val viewStatus: STATUS
        get() = _viewStatus

    private var _sleepData: DataSleepInfo? = null
    /**
     * One Calendar reused for "now"; syncSystemClock must run before each read, or it holds the
     * time of the last sync.
     */
    private val _calendar = Calendar.getInstance()

    val backButtonVisible = MutableLiveData<Boolean>()
    val systemClockText = MutableLiveData<String>()
    val textTop = MutableLiveData<String>()
    val goToBedCountDownText = MutableLiveData<String>()
    val goToBedCountDownTextVisible = MutableLiveData<Boolean>()
    // 时钟的就寝与起床时间(从 0 点起的分钟数)
    val clockStartTime = MutableLiveData<Int>()
    val clockEndTime = MutableLiveData<Int>()
    // 按钮文案(字符串资源)
    val textButton = MutableLiveData<Int>()
    val getUpCountDownText = MutableLiveData<String>()

    /**
     * The alarm defaults to on when the preference was never saved.
     */
    private var _getUpAlarmStatus = MMKV.defaultMMKV().decodeBool("key_open_get_up_alarm", true)
    val getUpAlarmStatus = MutableLiveData<Boolean>()

    /**
     * Shared by every VMSleep of the app, so the achievements reached on getting up in the sleep
     * screen reach the main screen's observer.
     */
    val achievementsReachedList: MutableLiveData<List<DataAchievement>>
        get() = _achievementsReachedList.getOrPut(getApplication()) { MutableLiveData() }

    // 就寝、起床时间，默认 22:00 - 06:00
    private fun getSleepHour() = MMKV.defaultMMKV().decodeInt("key_sleep_hour", 22)
    private fun getSleepMinute() = MMKV.defaultMMKV().decodeInt("key_sleep_minute", 0)
    private fun getGetUpHour() = MMKV.defaultMMKV().decodeInt("key_get_up_hour", 6)
    private fun getGetUpMinute() = MMKV.defaultMMKV().decodeInt("key_get_up_minute", 0)

    fun initViewStatus() {
        viewModelScope.launch {
            getSleepData()
            // An unfinished night reopens the page in GET_UP.
            _viewStatus = if (_sleepData == null) STATUS.SLEEP else STATUS.GET_UP
            // LiveData setValue is allowed only on the main thread.
            withContext(Dispatchers.Main) {
                backButtonVisible.value = _viewStatus == STATUS.SLEEP
                // Must come before setTextTop, which returns without a text while the clock times
                // are unset.
                setClockTime()
                setTextTop()
                setTextButton()
                getUpAlarmStatus.value = _getUpAlarmStatus
                setSystemClockText()
                // Both are called, but each returns early unless the state matches, so only one
                // countdown runs.
                startGoToBedCountDown()
                startGetUpCountDown()
            }
        }
    }

    private fun syncSystemClock() {
        _calendar.timeInMillis = System.currentTimeMillis()
    }

    private suspend fun getSleepData() {
        // A night is in progress only while its realGetUpMillis is still 0.
        _sleepData = repSleep.getLatestSleepInfo()?.takeIf { it.realGetUpMillis == 0L }
    }

    /**
     * A night in progress shows its own targets; otherwise the stored bedtime and get-up time.
     */
    private fun setClockTime() {
        val data = _sleepData
        if (data == null) {
            // Minutes since midnight: 22:00 gives 1320 and 06:00 gives 360, so the end is below
            // the start when the span crosses midnight.
            clockStartTime.value = getSleepHour() * 60 + getSleepMinute()
            clockEndTime.value = getGetUpHour() * 60 + getGetUpMinute()
        } else {
            clockStartTime.value = data.targetSleepHour * 60 + data.targetSleepMinute
            clockEndTime.value = data.targetGetUpHour * 60 + data.targetGetUpMinute
        }
    }

    //顶部文案：计划睡眠时长
    private fun setTextTop() {
        // Nothing is shown until setClockTime has filled both values.
        val start = clockStartTime.value ?: return
        val end = clockEndTime.value ?: return
        textTop.value = TimeUtils.getHourMinuteByMinute(
            getApplication(),
            TimeUtils.getSleepTotalMinutes(start / 60, start % 60, end / 60, end % 60)
        )
    }

    private fun setTextButton() {
        textButton.value = if (_viewStatus == STATUS.SLEEP) R.string.sleep else R.string.get_up
    }

    //当前时间 HH:mm，睡眠中由起床倒计时占用
    private fun setSystemClockText() {
        // The handler calls this every second; in GET_UP it returns and leaves the last text in
        // place.
        if (_viewStatus != STATUS.SLEEP) {
            return
        }
        syncSystemClock()
        systemClockText.value = getApplication<Application>().getString(
            R.string.time,
            String.format("%02d", _calendar.get(Calendar.HOUR_OF_DAY)),
            String.format("%02d", _calendar.get(Calendar.MINUTE))
        )
    }

    /**
     * Inside the bedtime span it is already time to sleep, so no countdown shows; outside it the
     * countdown runs to the next bedtime.
     */
    private fun isBedtime(): Boolean {
        syncSystemClock()
        val now = _calendar.get(Calendar.HOUR_OF_DAY) * 60 + _calendar.get(Calendar.MINUTE)
        val start = getSleepHour() * 60 + getSleepMinute()
        val end = getGetUpHour() * 60 + getGetUpMinute()
        // With 22:00–06:00 (1320 to 360), 23:30 (1410) and 05:59 (359) are inside and 06:00 (360)
        // is not. Equal start and end give an empty span, so it is never bedtime.
        return if (start <= end) now in start until end else now >= start || now < end
    }

    private var _goToBedCountDownTimer: CountDownTimer? = null

    private fun startGoToBedCountDown() {
        // Cancels any earlier timer, so a restart after getting up never leaves two timers writing
        // the text.
        stopGoToBedCountDown()
        if (_viewStatus != STATUS.SLEEP || isBedtime()) {
            goToBedCountDownTextVisible.value = false
            return
        }
        syncSystemClock()
        val bedtime = Calendar.getInstance()
        bedtime.set(Calendar.HOUR_OF_DAY, getSleepHour())
        bedtime.set(Calendar.MINUTE, getSleepMinute())
        bedtime.set(Calendar.SECOND, 0)
        bedtime.set(Calendar.MILLISECOND, 0)
        // Moves to tomorrow when today's bedtime has passed: with 01:00–09:00, at 10:00 the
        // countdown runs to 01:00 the next day, 15 h.
        if (bedtime.timeInMillis <= _calendar.timeInMillis) {
            bedtime.add(Calendar.DAY_OF_MONTH, 1)
        }
        val offset = bedtime.timeInMillis - _calendar.timeInMillis
        setGoToBedCountDownText(offset)
        goToBedCountDownTextVisible.value = true
        _goToBedCountDownTimer = object : CountDownTimer(offset, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setGoToBedCountDownText(millisUntilFinished)
            }

            override fun onFinish() {
                // Bedtime has come.
                goToBedCountDownTextVisible.value = false
            }
        }.start()
    }

    private fun stopGoToBedCountDown() {
        _goToBedCountDownTimer?.cancel()
        _goToBedCountDownTimer = null
    }

    private fun setGoToBedCountDownText(millis: Long) {
        // Rounds up to the next whole minute, so 1 h 29 min 30 s shows 01:30.
        val minutes = (millis + 59_999L) / 60_000L
        goToBedCountDownText.value = getApplication<Application>().getString(
            R.string.count_down_to_sleep,
            String.format("%02d", minutes / 60),
            String.format("%02d", minutes % 60)
        )
    }

    private var _getUpCountDownTimer: CountDownTimer? = null

    private fun startGetUpCountDown() {
        // Runs only in GET_UP; the night's target comes from _sleepData.
        if (_viewStatus != STATUS.GET_UP) {
            return
        }
        val data = _sleepData ?: return
        // Cancels an earlier timer first, so reopening or sleeping again never leaves two timers
        // writing the text.
        stopGetUpCountDown()
        syncSystemClock()
        // Measured against the stored target, so reopening mid-night resumes; a target already
        // past counts from 0.
        var offset = data.targetGetUpMillis - _calendar.timeInMillis
        if (offset < 0L) {
            offset = 0L
        }
        getUpCountDownText.value = TimeUtils.getHMSByMillis(getApplication(), offset)
        _getUpCountDownTimer = object : CountDownTimer(offset, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                getUpCountDownText.value =
                    TimeUtils.getHMSByMillis(getApplication(), millisUntilFinished)
            }

            override fun onFinish() {
                getUpCountDownText.value = TimeUtils.getHMSByMillis(getApplication(), 0L)
            }
        }.start()
    }

    private fun stopGetUpCountDown() {
        _getUpCountDownTimer?.cancel()
        _getUpCountDownTimer = null
    }

    /**
     * Stored at once, so a new VMSleep reads the same choice.
     */
    fun setGetUpAlarmStatus() {
        //关闭  开启
        //开启  关闭
        _getUpAlarmStatus = !_getUpAlarmStatus
        getUpAlarmStatus.value = _getUpAlarmStatus
        MMKV.defaultMMKV().encode("key_open_get_up_alarm", _getUpAlarmStatus)
        if (_getUpAlarmStatus) {
            // This only schedules while a night is in progress; switching on in SLEEP just stores
            // the choice.
            createGetUpAlarm()
        } else {
            cancelGetUpAlarm()
        }
    }

    fun sleepButtonClick() {
        if (_viewStatus == STATUS.SLEEP) {
            sleep()
            return
        }
        if (_viewStatus == STATUS.GET_UP) {
            getUp()
            return
        }
    }

    private fun sleep() {
        viewModelScope.launch {
            // Flipped before the suspend call, so a second click while saving does not start a
            // second night.
            _viewStatus = STATUS.GET_UP
            createSleepData()
            withContext(Dispatchers.Main) {
                backButtonVisible.value = false
                stopGoToBedCountDown()
                goToBedCountDownTextVisible.value = false
                setClockTime()
                setTextTop()
                setTextButton()
                startGetUpCountDown()
                createGetUpAlarm()
            }
        }
    }

    private fun getUp() {
        viewModelScope.launch {
            // Set before the database work, so the view updates below see the SLEEP state.
            _viewStatus = STATUS.SLEEP
            createGetUpData()
            withContext(Dispatchers.Main) {
                backButtonVisible.value = true
                stopGetUpCountDown()
                // The alarm is cancelled whether or not it was switched on.
                cancelGetUpAlarm()
                setClockTime()
                setTextTop()
                setTextButton()
                // Must come after the status change, because it returns early in GET_UP.
                setSystemClockText()
                startGoToBedCountDown()
            }
        }
    }

    //开始睡觉
    private suspend fun createSleepData() {
        syncSystemClock()
        // A copy of "now", so the later edits to the get-up calendar cannot change the recorded
        // start.
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = _calendar.timeInMillis
        // 目标起床时间：现在之后的第一个起床时间
        val getUpCalendar = Calendar.getInstance()
        getUpCalendar.timeInMillis = _calendar.timeInMillis
        getUpCalendar.set(Calendar.HOUR_OF_DAY, getGetUpHour())
        getUpCalendar.set(Calendar.MINUTE, getGetUpMinute())
        getUpCalendar.set(Calendar.SECOND, 0)
        getUpCalendar.set(Calendar.MILLISECOND, 0)
        // The first get-up time after now. With 06:00, going to bed at 23:00 targets 06:00
        // tomorrow, at 01:00 it targets 06:00 today, and pressing at exactly 06:00 targets the
        // next day.
        if (getUpCalendar.timeInMillis <= startCalendar.timeInMillis) {
            getUpCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // 目标就寝时间：该起床时间之前的最后一个就寝时间
        val targetSleepCalendar = Calendar.getInstance()
        targetSleepCalendar.timeInMillis = getUpCalendar.timeInMillis
        // Seconds and milliseconds stay 0, because they are copied from getUpCalendar. With
        // 22:00–06:00, 22:00 on the get-up date is after the get-up time, so it steps back a day.
        targetSleepCalendar.set(Calendar.HOUR_OF_DAY, getSleepHour())
        targetSleepCalendar.set(Calendar.MINUTE, getSleepMinute())
        if (targetSleepCalendar.timeInMillis >= getUpCalendar.timeInMillis) {
            targetSleepCalendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        _sleepData = DataSleepInfo(
            targetSleepMillis = targetSleepCalendar.timeInMillis,
            targetSleepHour = targetSleepCalendar.get(Calendar.HOUR_OF_DAY),
            targetSleepMinute = targetSleepCalendar.get(Calendar.MINUTE),
            realSleepMillis = startCalendar.timeInMillis,
            realSleepHour = startCalendar.get(Calendar.HOUR_OF_DAY),
            realSleepMinute = startCalendar.get(Calendar.MINUTE),
            targetGetUpMillis = getUpCalendar.timeInMillis,
            targetGetUpHour = getUpCalendar.get(Calendar.HOUR_OF_DAY),
            targetGetUpMinute = getUpCalendar.get(Calendar.MINUTE),
            sleepType = 0
        )
        repSleep.addSleepInfo(_sleepData!!)
        eventUtil.startSleep(getApplication(), _sleepData!!.realSleepHour.toString())
    }

    //起床
    private suspend fun createGetUpData() {
        // Re-read so the stored in-progress row (with its id) is the one closed.
        getSleepData()
        syncSystemClock()
        // Without an open night, nothing is stored and no achievement or cat is updated.
        val data = _sleepData ?: return
        // A nonzero realGetUpMillis closes the night, and getSleepData no longer returns it.
        data.realGetUpMillis = _calendar.timeInMillis
        data.realGetUpHour = _calendar.get(Calendar.HOUR_OF_DAY)
        data.realGetUpMinute = _calendar.get(Calendar.MINUTE)
        // The actual time slept: 23:10 to 06:40 is 7 h 30 min, 27,000,000 ms.
        val sleepMillis = data.realGetUpMillis - data.realSleepMillis
        withContext(Dispatchers.IO) {
            repSleep.updateSleepInfo(data)
        }
        eventUtil.endSleep(
            getApplication(),
            data.realGetUpHour.toString(),
            TimeUtils.getHourByMills(sleepMillis).toString()
        )
        // Cleared so that createGetUpAlarm and startGetUpCountDown find no night.
        _sleepData = null
        updateAchievements(sleepMillis)
        growCat()
        // Read after the counters and the cat are updated, so the list includes what this night
        // reached.
        achievementsReachedList.value = repAchievementList.getAchievementReachedButNotShow()
    }

    /**
     * Sleep days and hours are kept as running totals; the achievement rows take the totals.
     */
    private suspend fun updateAchievements(sleepMillis: Long) {
        // The total defaults to 0, so the first night stored gives 1.
        val sleepDays = MMKV.defaultMMKV().decodeInt("key_user_sleep_days", 0) + 1
        MMKV.defaultMMKV().encode("key_user_sleep_days", sleepDays)
        // Minutes are summed, not hours, so part hours are kept: three nights of 7 h 30 min give
        // 1350 min, 22 h, where summing whole hours would give 21.
        val sleepMinutes = MMKV.defaultMMKV().decodeInt("key_user_sleep_minutes", 0) +
                TimeUtils.getMinuteByMills(sleepMillis)
        MMKV.defaultMMKV().encode("key_user_sleep_minutes", sleepMinutes)
        withContext(Dispatchers.IO) {
            repAchievementList.updateSleepDays(sleepDays)
            // Integer division rounds down: 1350 / 60 = 22.
            repAchievementList.updateSleepHour(sleepMinutes / 60)
        }
    }

    /**
     * Each night grows the selected cat by one; a cat that reaches its juvenile value becomes an
     * adult and counts toward the adult-cat achievements.
     */
    private suspend fun growCat() {
        val cat = repCatList.getCat()
        // Taken before the increment, so only the night a cat crosses the threshold updates the
        // adult count. With juvenile 7, going from 6 to 7 counts and going from 7 to 8 does not.
        val wasAdult = cat.growth_value >= cat.juvenile
        cat.growth_value++
        repCatList.updateCatInfo(cat)
        if (!wasAdult && cat.growth_value >= cat.juvenile) {
            // The achievement takes the number of all adult cats, not an increment.
            val adultCats = withContext(Dispatchers.IO) { repCatList.getAdultCatList().size }
            repAchievementList.updateAdultCat(adultCats)
        }
    }

    private fun createGetUpAlarm() {
        // With the alarm switched off, no alarm is ever scheduled.
        if (!_getUpAlarmStatus) {
            return
        }
        // Scheduled only with a night in progress, at that night's stored target.
        _sleepData?.let {
            NotificationUtil.createAlarmGetUp(getApplication(), it.targetGetUpMillis)
        }
    }

    private fun cancelGetUpAlarm() {
        NotificationUtil.cancelAlarmGetUp(getApplication())
    }

    /**
     * Runs on the main looper, so LiveData can be set with setValue.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        // The timer posts only what = 0.
        if (it.what == 0) {
            setSystemClockText()
        }
        // Returning true marks the message as handled.
        true
    }

    private var _systemTimer: Timer? = null

    init {
        // Fires at once and then every second for the life of the view model; onCleared cancels
        // it.
        _systemTimer = Timer()
        // Keeps the shown clock current; the timer thread only posts a message.
        _systemTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, where setValue is not allowed, so the
                // work is handed to the main looper.
                Message.obtain(handler, 0).sendToTarget()
            }
        }, 0L, 1000L)
    }

    override fun onCleared() {
        super.onCleared()
        // Without these, the timer thread keeps posting and the countdowns keep writing LiveData
        // after the screen is gone.
        _systemTimer?.cancel()
        _goToBedCountDownTimer?.cancel()
        _getUpCountDownTimer?.cancel()
    }

    companion object {
        /**
         * Weak keys: an entry can be dropped once its Application is no longer referenced.
         */
        private val _achievementsReachedList = WeakHashMap<Application, MutableLiveData<List<DataAchievement>>>()
    }
}
