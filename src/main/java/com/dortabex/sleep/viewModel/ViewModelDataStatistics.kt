/*
 * A view model that turns stored sleep records for a day, a 7-day week or a 28-day month into
 * chart data and summary text for the statistics screen. Each public getter clears the shared
 * lists and accumulators and then reads the records once from the repository. It fills the
 * histogram with either one entry per record (day) or one hourly total per calendar day (week,
 * month), and posts a DataHistogram. It then posts the average sleep length, average bedtime,
 * average get-up time and a count of records whose sleepType is not 0. The getters share these
 * fields, so they must not run at the same time.
 */
package com.dortabex.sleep.viewModel

import android.app.Application
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseApplication
import com.dortabex.sleep.data.DataHistogram
import com.dortabex.sleep.data.DataSleepDay
import com.dortabex.sleep.data.DataSleepWeekMonthYear
import com.dortabex.sleep.data.DataXAxis
import com.dortabex.sleep.repository.RepSleep
import com.dortabex.sleep.utils.TimeUtils.getHourByMinute
import com.dortabex.sleep.utils.TimeUtils.getSleepTotalMinutes
import com.dortabex.sleep.view.SleepStatistics

import java.util.Calendar

import javax.inject.Inject

import kotlin.math.abs

/**
 * Results reach the UI only through the MutableLiveData fields. LiveData.setValue must run on the
 * main thread, so each getter runs the repository query and all of its arithmetic on the caller's
 * thread.
 */
class ViewModelDataStatistics @Inject constructor(
    application: Application,
    private val repSleep: RepSleep
) :
    AndroidViewModel(application) {
    //日统计横坐标刻度
    private val dayXAxisList =
        arrayListOf(
            DataXAxis("00", 0),
            DataXAxis("06", 6),
            DataXAxis("12", 12),
            DataXAxis("18", 18),
            DataXAxis("24", 24)
        )
    /**
     * A scratch Calendar that each getter reuses to find local midnight for a record's real sleep
     * and get-up instants; it uses the default time zone.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Day labels for the week and month charts, rebuilt on each call to the matching getter; the
     * day view uses the fixed dayXAxisList instead.
     */
    private val weekXAxisList = arrayListOf<DataXAxis>()
    private val monthXAxisList = arrayListOf<DataXAxis>()
    /**
     * One entry per sleep record in the day view; getWeekData and getMonthData clear it and post
     * it empty.
     */
    private val dataSleepDayList = arrayListOf<DataSleepDay>()
    /**
     * One bar value in hours per calendar day, 7 for a week and 28 for a month; it stays empty in
     * the day view.
     */
    private val dataSleepWeekMonthYearList = arrayListOf<DataSleepWeekMonthYear>()
    /**
     * The average sleep length as a span-styled "hours minutes" string built by
     * setAverageDailySleepTime.
     */
    val sleepHourDaily = MutableLiveData<SpannableString>()
    val sleepDaily = MutableLiveData<String>()
    val getUpDaily = MutableLiveData<String>()
    val restCountNum = MutableLiveData<String>()
    val dataHistogram = MutableLiveData<DataHistogram>()
    /**
     * Total minutes slept across the range, later split into hours and minutes or divided by the
     * number of days that had sleep.
     */
    private var tempSleepTotalMinutes = 0
    /**
     * In the day view this counts sleep records; in the week and month views it counts only
     * calendar days whose summed sleep is nonzero.
     */
    private var tempSleepCountNum = 0
    private var tempRestCountNum = 0
    /**
     * Despite the name, these two hold sums of milliseconds after local midnight until they are
     * averaged, wrapped and divided by 60,000.
     */
    private var tempSleepMinuteCount = 0L
    private var tempGetUpMinuteCount = 0L

    /**
     * 获取一天的数据
     */
    fun getDayData(
        startMillisecond: Long,
        endMillisecond: Long
    ) {
        // Reset everything first, because the fields keep the previous query's values and every
        // getter adds to them.
        dataSleepDayList.clear()
        dataSleepWeekMonthYearList.clear()
        tempSleepTotalMinutes = 0
        tempSleepCountNum = 0
        tempRestCountNum = 0
        tempSleepMinuteCount = 0
        tempGetUpMinuteCount = 0
        // Each record between the two instants is handled once: sleepType 0 is a sleep session,
        // and any other type only increments the rest counter.
        for (info in repSleep.getDaySleepInfo(startMillisecond, endMillisecond)) {
            if (info.sleepType == 0) {
                dataSleepDayList.add(
                    DataSleepDay(
                        info.realSleepHour,
                        info.realSleepMinute,
                        info.realGetUpHour,
                        info.realGetUpMinute
                    )
                )
                // getSleepTotalMinutes works only from the clock hours and minutes, so the
                // duration does not depend on the millisecond fields.
                tempSleepTotalMinutes +=
                    getSleepTotalMinutes(
                        info.realSleepHour,
                        info.realSleepMinute,
                        info.realGetUpHour,
                        info.realGetUpMinute
                    )
                // Truncate to local midnight of the day the user actually fell asleep, so the
                // difference below is the bedtime as milliseconds into that day.
                calendar.timeInMillis = info.realSleepMillis
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                tempSleepMinuteCount += info.realSleepMillis - calendar.timeInMillis
                // Unwrap times across midnight relative to the target. For a 23:00 target with
                // real sleep at 00:30 the next day, the hour 0 is below 23 but the instant is
                // later, so 1,800,000 ms becomes 88,200,000 (24:30). This keeps the average of
                // 23:30 and 00:30 at midnight instead of noon.
                if (info.realSleepHour < info.targetSleepHour && info.realSleepMillis > info.targetSleepMillis) {
                    tempSleepMinuteCount += 24 * 60 * 60 * 1000
                }
                // The reverse case: with a 00:30 target and sleep at 23:30 the day before,
                // 84,600,000 ms becomes -1,800,000, meaning half an hour before the target day's
                // midnight.
                if (info.realSleepHour > info.targetSleepHour && info.realSleepMillis < info.targetSleepMillis) {
                    tempSleepMinuteCount -= 24 * 60 * 60 * 1000
                }
                calendar.timeInMillis = info.realGetUpMillis
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // The get-up instant is measured and unwrapped against its own target in the same
                // way as the bedtime.
                tempGetUpMinuteCount += info.realGetUpMillis - calendar.timeInMillis
                if (info.realGetUpHour < info.targetGetUpHour && info.realGetUpMillis > info.targetGetUpMillis) {
                    tempGetUpMinuteCount += 24 * 60 * 60 * 1000
                }
                if (info.realGetUpHour > info.targetGetUpHour && info.realGetUpMillis < info.targetGetUpMillis) {
                    tempGetUpMinuteCount -= 24 * 60 * 60 * 1000
                }
                tempSleepCountNum++
            } else {
                tempRestCountNum++
            }
        }
        // The day view posts the fixed 00–24 axis with the per-record list; the per-day list is
        // passed empty.
        dataHistogram.value =
            DataHistogram(
                SleepStatistics.TYPE.DAY, dayXAxisList, dataSleepDayList, dataSleepWeekMonthYearList
            )
        // Here the total is not divided by anything: the day's summed sleep is shown as is, so 450
        // minutes gives 07 and 30.
        setAverageDailySleepTime(
            tempSleepTotalMinutes / 60,
            tempSleepTotalMinutes % 60
        )
        // Average over the sleep records; with none, both sums stay 0 and the times shown are
        // 00:00.
        if (tempSleepCountNum != 0) {
            tempSleepMinuteCount /= tempSleepCountNum
            tempGetUpMinuteCount /= tempSleepCountNum
        }
        // Fold the average back into one day: 24:30 (88,200,000 ms) becomes 00:30, and -30 minutes
        // becomes 23:30 in the next check. One step is enough because an average of unwrapped
        // values lies within one day of the [0, 24h) range.
        if (tempSleepMinuteCount >= 24 * 60 * 60 * 1000) {
            tempSleepMinuteCount -= 24 * 60 * 60 * 1000
        }
        if (tempSleepMinuteCount < 0) {
            tempSleepMinuteCount = 24 * 60 * 60 * 1000 - abs(tempSleepMinuteCount)
        }
        if (tempGetUpMinuteCount >= 24 * 60 * 60 * 1000) {
            tempGetUpMinuteCount -= 24 * 60 * 60 * 1000
        }
        if (tempGetUpMinuteCount < 0) {
            tempGetUpMinuteCount = 24 * 60 * 60 * 1000 - abs(tempGetUpMinuteCount)
        }
        // Convert to whole minutes, dropping seconds, so that /60 and %60 give the hour and minute
        // for R.string.time.
        tempSleepMinuteCount /= 1000 * 60
        tempGetUpMinuteCount /= 1000 * 60
        sleepDaily.value = getApplication<BaseApplication>().getString(
            R.string.time,
            String.format("%02d", tempSleepMinuteCount / 60),
            String.format("%02d", tempSleepMinuteCount % 60)
        )
        getUpDaily.value = getApplication<BaseApplication>().getString(
            R.string.time,
            String.format("%02d", tempGetUpMinuteCount / 60),
            String.format("%02d", tempGetUpMinuteCount % 60)
        )
        // Records of another type are only counted, never charted or averaged.
        restCountNum.value = tempRestCountNum.toString()
    }

    /**
     * 获取一周的数据
     */
    fun getWeekData(
        startMillisecond: Long,
        endMillisecond: Long
    ) {
        dataSleepDayList.clear()
        dataSleepWeekMonthYearList.clear()
        tempSleepTotalMinutes = 0
        tempSleepCountNum = 0
        tempRestCountNum = 0
        tempSleepMinuteCount = 0
        tempGetUpMinuteCount = 0
        // Clear the labels because each call appends seven new ones.
        weekXAxisList.clear()
        val dataSleepInfoList = repSleep.getDaySleepInfo(startMillisecond, endMillisecond)
        // A separate Calendar steps through the seven days from startMillisecond, while the shared
        // calendar is reused inside the loop for midnight truncation.
        val weekCalendar = Calendar.getInstance()
        weekCalendar.timeInMillis = startMillisecond
        // Counts individual sleep records across the week and is the divisor for the bedtime and
        // get-up averages.
        var tempSleepSessionNum = 0
        // Days are indexed 0 to 6, and that index is also the label position on the x axis.
        for (i in 0..6) {
            var tempSleepMinuteNum = 0
            for (info in dataSleepInfoList) {
                // A record belongs to the day whose window holds its targetSleepMillis, not its
                // real sleep time. Here the window is 24 hours minus one second, so records
                // outside every window are skipped entirely.
                if (info.targetSleepMillis >= weekCalendar.timeInMillis && info.targetSleepMillis < weekCalendar.timeInMillis + (24 * 60 * 60 * 1000 - 1000)
                ) {
                    if (info.sleepType == 0) {
                        // The midnight truncation and target-based unwrapping below are the same
                        // as in getDayData.
                        tempSleepSessionNum++
                        tempSleepMinuteNum +=
                            getSleepTotalMinutes(
                                info.realSleepHour,
                                info.realSleepMinute,
                                info.realGetUpHour,
                                info.realGetUpMinute
                            )
                        calendar.timeInMillis = info.realSleepMillis
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        tempSleepMinuteCount += info.realSleepMillis - calendar.timeInMillis
                        if (info.realSleepHour < info.targetSleepHour && info.realSleepMillis > info.targetSleepMillis) {
                            tempSleepMinuteCount += 24 * 60 * 60 * 1000
                        }
                        if (info.realSleepHour > info.targetSleepHour && info.realSleepMillis < info.targetSleepMillis) {
                            tempSleepMinuteCount -= 24 * 60 * 60 * 1000
                        }
                        calendar.timeInMillis = info.realGetUpMillis
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        tempGetUpMinuteCount += info.realGetUpMillis - calendar.timeInMillis
                        if (info.realGetUpHour < info.targetGetUpHour && info.realGetUpMillis > info.targetGetUpMillis) {
                            tempGetUpMinuteCount += 24 * 60 * 60 * 1000
                        }
                        if (info.realGetUpHour > info.targetGetUpHour && info.realGetUpMillis < info.targetGetUpMillis) {
                            tempGetUpMinuteCount -= 24 * 60 * 60 * 1000
                        }
                    } else {
                        // Only rest records that fall inside one of the seven windows are counted.
                        tempRestCountNum++
                    }
                }
            }
            // Only days with some sleep count toward the divisor. The average length is per night
            // slept, not per calendar day; the bedtime and get-up sums are divided per session.
            if (tempSleepMinuteNum != 0) {
                tempSleepCountNum++
            }
            // Each day is labelled with its month and day of month, both zero-padded and filled
            // into R.string.month_day.
            weekXAxisList.add(
                DataXAxis(
                    getApplication<Application>().getString(
                        R.string.month_day, String.format(
                            "%02d", weekCalendar[Calendar.MONTH] + 1
                        ), String.format("%02d", weekCalendar[Calendar.DAY_OF_MONTH])
                    ),
                    i
                )
            )
            // getHourByMinute turns the day's summed minutes into the bar height; a day with no
            // sleep still adds a bar, so the list always has 7 entries.
            dataSleepWeekMonthYearList.add(
                DataSleepWeekMonthYear(
                    getHourByMinute(
                        tempSleepMinuteNum
                    )
                )
            )
            tempSleepTotalMinutes += tempSleepMinuteNum
            // Adding a calendar day lets the step cross the end of a month or year.
            weekCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        dataHistogram.value = DataHistogram(
            SleepStatistics.TYPE.WEEK, weekXAxisList, dataSleepDayList, dataSleepWeekMonthYearList
        )
        // If no day had sleep, pass zeros to avoid dividing by zero.
        if (tempSleepCountNum == 0) {
            setAverageDailySleepTime(
                0,
                0
            )
        } else {
            // For example, 1,260 minutes over 3 nights gives 420 per night, shown as 07 and 00.
            setAverageDailySleepTime(
                tempSleepTotalMinutes / tempSleepCountNum / 60,
                tempSleepTotalMinutes / tempSleepCountNum % 60
            )
        }
        // Bedtime and get-up sums are averaged per record, not per day, so two naps on one day
        // count twice here but only once in tempSleepCountNum.
        if (tempSleepSessionNum != 0) {
            tempSleepMinuteCount /= tempSleepSessionNum
            tempGetUpMinuteCount /= tempSleepSessionNum
        }
        if (tempSleepMinuteCount >= 24 * 60 * 60 * 1000) {
            tempSleepMinuteCount -= 24 * 60 * 60 * 1000
        }
        if (tempSleepMinuteCount < 0) {
            tempSleepMinuteCount = 24 * 60 * 60 * 1000 - abs(tempSleepMinuteCount)
        }
        if (tempGetUpMinuteCount >= 24 * 60 * 60 * 1000) {
            tempGetUpMinuteCount -= 24 * 60 * 60 * 1000
        }
        if (tempGetUpMinuteCount < 0) {
            tempGetUpMinuteCount = 24 * 60 * 60 * 1000 - abs(tempGetUpMinuteCount)
        }
        tempSleepMinuteCount /= 1000 * 60
        tempGetUpMinuteCount /= 1000 * 60
        sleepDaily.value = getApplication<BaseApplication>().getString(
            R.string.time,
            String.format("%02d", tempSleepMinuteCount / 60),
            String.format("%02d", tempSleepMinuteCount % 60)
        )
        getUpDaily.value = getApplication<BaseApplication>().getString(
            R.string.time,
            String.format("%02d", tempGetUpMinuteCount / 60),
            String.format("%02d", tempGetUpMinuteCount % 60)
        )
        restCountNum.value = tempRestCountNum.toString()
    }

    /**
     * 获取一个月的数据
     */
    fun getMonthData(
        startMillisecond: Long,
        endMillisecond: Long
    ) {
        dataSleepDayList.clear()
        dataSleepWeekMonthYearList.clear()
        tempSleepTotalMinutes = 0
        tempSleepCountNum = 0
        tempRestCountNum = 0
        tempSleepMinuteCount = 0
        tempGetUpMinuteCount = 0
        monthXAxisList.clear()
        val dataSleepInfoList = repSleep.getDaySleepInfo(startMillisecond, endMillisecond)
        val monthCalendar = Calendar.getInstance()
        monthCalendar.timeInMillis = startMillisecond
        var tempSleepSessionNum = 0
        // A month is always 28 consecutive days from startMillisecond, whatever the calendar
        // month's length; i runs from 1 to 28.
        for (i in 1..28) {
            var tempSleepMinuteNum = 0
            for (info in dataSleepInfoList) {
                // Unlike the week loop, each day's window here is a full 24 hours, from midnight
                // up to but not including the next.
                if (info.targetSleepMillis >= monthCalendar.timeInMillis && info.targetSleepMillis < monthCalendar.timeInMillis + 24 * 60 * 60 * 1000) {
                    if (info.sleepType == 0) {
                        tempSleepSessionNum++
                        tempSleepMinuteNum +=
                            getSleepTotalMinutes(
                                info.realSleepHour,
                                info.realSleepMinute,
                                info.realGetUpHour,
                                info.realGetUpMinute
                            )
                        calendar.timeInMillis = info.realSleepMillis
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        tempSleepMinuteCount += info.realSleepMillis - calendar.timeInMillis
                        if (info.realSleepHour < info.targetSleepHour && info.realSleepMillis > info.targetSleepMillis) {
                            tempSleepMinuteCount += 24 * 60 * 60 * 1000
                        }
                        if (info.realSleepHour > info.targetSleepHour && info.realSleepMillis < info.targetSleepMillis) {
                            tempSleepMinuteCount -= 24 * 60 * 60 * 1000
                        }
                        calendar.timeInMillis = info.realGetUpMillis
                        calendar[Calendar.HOUR_OF_DAY] = 0
                        calendar[Calendar.MINUTE] = 0
                        calendar[Calendar.SECOND] = 0
                        calendar[Calendar.MILLISECOND] = 0
                        tempGetUpMinuteCount += info.realGetUpMillis - calendar.timeInMillis
                        if (info.realGetUpHour < info.targetGetUpHour && info.realGetUpMillis > info.targetGetUpMillis) {
                            tempGetUpMinuteCount += 24 * 60 * 60 * 1000
                        }
                        if (info.realGetUpHour > info.targetGetUpHour && info.realGetUpMillis < info.targetGetUpMillis) {
                            tempGetUpMinuteCount -= 24 * 60 * 60 * 1000
                        }
                    } else {
                        tempRestCountNum++
                    }
                }
            }
            // As in the week view, only days with nonzero sleep count toward the divisor for the
            // average length.
            if (tempSleepMinuteNum != 0) {
                tempSleepCountNum++
            }
            // Only days 1, 7, 14, 21 and 28 get a label, placed at bar indices 0, 6, 13, 20 and
            // 27.
            if (i == 1 || i % 7 == 0) {
                monthXAxisList.add(
                    DataXAxis(
                        getApplication<Application>().getString(
                            R.string.month_day, String.format(
                                "%02d", monthCalendar[Calendar.MONTH] + 1
                            ), String.format("%02d", monthCalendar[Calendar.DAY_OF_MONTH])
                        ),
                        i - 1
                    )
                )
            }
            // Every day adds a bar, so the list always has 28 entries even where only five labels
            // exist.
            dataSleepWeekMonthYearList.add(
                DataSleepWeekMonthYear(
                    getHourByMinute(
                        tempSleepMinuteNum
                    )
                )
            )
            tempSleepTotalMinutes += tempSleepMinuteNum
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        dataHistogram.value = DataHistogram(
            SleepStatistics.TYPE.MONTH, monthXAxisList, dataSleepDayList, dataSleepWeekMonthYearList
        )
        // Guard against dividing by zero when none of the 28 days had sleep.
        if (tempSleepCountNum == 0) {
            setAverageDailySleepTime(
                0,
                0
            )
        } else {
            setAverageDailySleepTime(
                tempSleepTotalMinutes / tempSleepCountNum / 60,
                tempSleepTotalMinutes / tempSleepCountNum % 60
            )
        }
        // As in the week view, the bedtime and get-up averages divide by the number of sleep
        // records.
        if (tempSleepSessionNum != 0) {
            tempSleepMinuteCount /= tempSleepSessionNum
            tempGetUpMinuteCount /= tempSleepSessionNum
        }
        if (tempSleepMinuteCount >= 24 * 60 * 60 * 1000) {
            tempSleepMinuteCount -= 24 * 60 * 60 * 1000
        }
        if (tempSleepMinuteCount < 0) {
            tempSleepMinuteCount = 24 * 60 * 60 * 1000 - abs(tempSleepMinuteCount)
        }
        if (tempGetUpMinuteCount >= 24 * 60 * 60 * 1000) {
            tempGetUpMinuteCount -= 24 * 60 * 60 * 1000
        }
        if (tempGetUpMinuteCount < 0) {
            tempGetUpMinuteCount = 24 * 60 * 60 * 1000 - abs(tempGetUpMinuteCount)
        }
        tempSleepMinuteCount /= 1000 * 60
        tempGetUpMinuteCount /= 1000 * 60
        sleepDaily.value = getApplication<BaseApplication>().getString(
            R.string.time,
            String.format("%02d", tempSleepMinuteCount / 60),
            String.format("%02d", tempSleepMinuteCount % 60)
        )
        getUpDaily.value = getApplication<BaseApplication>().getString(
            R.string.time,
            String.format("%02d", tempGetUpMinuteCount / 60),
            String.format("%02d", tempGetUpMinuteCount % 60)
        )
        restCountNum.value = tempRestCountNum.toString()
    }

    /**
     * 设置平均每天睡眠时间
     */
    private fun setAverageDailySleepTime(hour: Int, minute: Int) {
        // Zero-pad so that single digits take two characters; values of 100 or more keep all their
        // digits, and the span length below follows strHour.length.
        val strHour = String.format("%02d", hour)
        val strMinute = String.format("%02d", minute)
        val attr: SpannableString = SpannableString(
            getApplication<BaseApplication>().getString(
                R.string.hour_minute,
                strHour,
                strMinute
            )
        )
        // The hour span starts at index 0, so this relies on R.string.hour_minute starting with
        // the hour argument.
        attr.setSpan(RelativeSizeSpan(4f), 0, strHour.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The minute digits are found by their last occurrence so that equal values such as 07 and
        // 07 enlarge the minute and not the hour again.
        attr.setSpan(
            RelativeSizeSpan(4f),
            attr.lastIndexOf(strMinute),
            attr.lastIndexOf(strMinute) + strMinute.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Every getter calls this exactly once, so the text always matches the last query.
        sleepHourDaily.value = attr
    }
}
