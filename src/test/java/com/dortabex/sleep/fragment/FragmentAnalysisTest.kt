/*
 * Stores sleep records in the app's database, opens the analysis tab of the navigation screen, and
 * checks the length, bedtime, wake-up and rest count shown for the day, week and month tabs. The
 * last test checks the bar that the day chart draws. Records are placed by day offsets from today,
 * so they fall into the same tab windows whenever the tests run. store() runs before
 * openAnalysis() so that the screen finds the records when it opens.
 */
package com.dortabex.sleep.fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.dortabex.sleep.NavTestSupport.database
import com.dortabex.sleep.NavTestSupport.waitUntil
import com.dortabex.sleep.R
import com.dortabex.sleep.activity.NavigationActivity
import com.dortabex.sleep.room.table.DataSleepInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class FragmentAnalysisTest {

    private val defaultZone = TimeZone.getDefault()

    /**
     * Calendar.getInstance uses the default zone, so fixing the zone keeps the built timestamps
     * free of local offsets and daylight shifts.
     */
    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /** Today's [hour]:[minute], [daysAgo] days back. */
    private fun at(daysAgo: Int, hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo)
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * A night in bed from [bedHour]:[bedMinute], [bedDay] days ago, to [upHour]:[upMinute] the
     * following morning, for a bedtime target of [targetHour]:00 the evening it began.
     */
    private fun night(bedDay: Int, targetHour: Int, bedHour: Int, bedMinute: Int, upHour: Int, upMinute: Int): DataSleepInfo {
        // A bed hour before noon means the night began the evening before. For example, with
        // bedDay 0 and bedHour 0, the target is 23:00 one day back and the wake-up falls on day 0.
        // Otherwise the wake-up falls on the next day, bedDay - 1.
        val afterMidnight = bedHour < 12
        val targetDay = if (afterMidnight) bedDay + 1 else bedDay
        val upDay = if (afterMidnight) bedDay else bedDay - 1
        return DataSleepInfo(
            at(targetDay, targetHour, 0), targetHour, 0,
            at(bedDay, bedHour, bedMinute), bedHour, bedMinute,
            at(upDay, upHour, upMinute), upHour, upMinute,
            at(upDay, upHour, upMinute), upHour, upMinute,
            0
        )
    }

    /**
     * A half-hour rest from 13:00 to 13:30. It ends in 1 where night() ends in 0, and each one
     * adds to the rest count.
     */
    private fun nap(day: Int) = DataSleepInfo(
        at(day, 13, 0), 13, 0, at(day, 13, 0), 13, 0,
        at(day, 13, 30), 13, 30, at(day, 13, 30), 13, 30, 1
    )

    private fun store(vararg records: DataSleepInfo) {
        val db = database()
        runBlocking { records.forEach { db.daoSleep().addSleepInfo(it) } }
        db.close()
    }

    private fun openAnalysis(): View {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // The content view's first child is the activity's root layout, which is searched for the
        // analysis tab.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        ViewBindings.findChildViewById<View>(root, R.id.analysis)!!.performClick()
        // The fragment is added only after the click, so this waits until it has a view to read.
        waitUntil { activity.supportFragmentManager.fragments.any { it is FragmentAnalysis && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is FragmentAnalysis }.requireView()
    }

    /**
     * In order: sleep length, bedtime, wake-up time and number of rests.
     */
    private fun View.texts() = listOf(R.id.tv_sleep_count, R.id.tv_sleep, R.id.tv_get_up, R.id.tv_rest_times)
        .map { findViewById<TextView>(it).text.toString() }

    @Test
    fun dayAndWeekTabsShowLengthBedtimeWakeUpAndRestsOfTheStoredRecords() {
        store(
            // the day tab is the night whose bedtime target was yesterday
            night(bedDay = 1, targetHour = 23, bedHour = 23, bedMinute = 30, upHour = 7, upMinute = 15),
            nap(1),
            night(bedDay = 3, targetHour = 22, bedHour = 22, bedMinute = 30, upHour = 6, upMinute = 30)
        )
        val analysis = openAnalysis()
        // The day tab shows only yesterday's night, 23:30 to 07:15, and its nap; the 22:30 night
        // from three days back is left out.
        assertEquals(listOf("07h 45min", "23:30", "07:15", "1"), analysis.texts())

        analysis.findViewById<View>(R.id.tv_tab_week).performClick()
        // two nights of 7h45 and 8h average 7h52; bedtimes 23:30 and 22:30, wake-ups 07:15 and 06:30
        assertEquals(listOf("07h 52min", "23:00", "06:52", "1"), analysis.texts())
        assertNotNull(analysis.findViewById<View>(R.id.tv_tab_week).background)
        assertNull(analysis.findViewById<View>(R.id.tv_tab_day).background)
    }

    @Test
    fun bedtimesAfterMidnightAverageWithThoseBeforeAndEachSpanCountsItsOwnDays() {
        store(
            // in bed at 00:30 for yesterday's 23:00 target, and at 23:30 the night before
            night(bedDay = 0, targetHour = 23, bedHour = 0, bedMinute = 30, upHour = 7, upMinute = 0),
            night(bedDay = 2, targetHour = 23, bedHour = 23, bedMinute = 30, upHour = 7, upMinute = 0),
            nap(10),
            nap(40)
        )
        val analysis = openAnalysis()

        analysis.findViewById<View>(R.id.tv_tab_week).performClick()
        // The week holds both nights. 00:30 counts as 24:30, so averaged with 23:30 the mean is
        // 24:00, shown as 00:00.
        assertEquals("00:00", analysis.texts()[1])
        // Naps from 10 and 40 days back lie outside the week; the month below takes in only the
        // one from 10 days back.
        assertEquals("0", analysis.texts()[3])

        analysis.findViewById<View>(R.id.tv_tab_month).performClick()
        assertEquals("00:00", analysis.texts()[1])
        assertEquals("1", analysis.texts()[3])
    }

    @Test
    fun twoSleepsOnOneDayAverageTheirBedtimesAndWakeUpsPerSleep() {
        store(
            night(bedDay = 2, targetHour = 23, bedHour = 22, bedMinute = 0, upHour = 2, upMinute = 0),
            night(bedDay = 2, targetHour = 23, bedHour = 23, bedMinute = 30, upHour = 7, upMinute = 0)
        )
        val analysis = openAnalysis()
        analysis.findViewById<View>(R.id.tv_tab_week).performClick()
        // Bedtimes 22:00 and 23:30 average 22:45, and wake-ups 02:00 and 07:00 average 04:30, in
        // both the week and the month tab.
        assertEquals(listOf("22:45", "04:30"), analysis.texts().subList(1, 3))
        analysis.findViewById<View>(R.id.tv_tab_month).performClick()
        assertEquals(listOf("22:45", "04:30"), analysis.texts().subList(1, 3))
    }

    @Test
    fun aSleepWithinOneHourIsDrawnAsOneShortBar() {
        // yesterday from 13:10 to 13:40, the day tab's record
        store(DataSleepInfo(
            at(1, 13, 0), 13, 0, at(1, 13, 10), 13, 10,
            at(1, 13, 40), 13, 40, at(1, 13, 40), 13, 40, 0
        ))
        val chart = openAnalysis().findViewById<View>(R.id.data_statistics)
        val bars = mutableListOf<Pair<Float, Float>>()
        // Records only the rounded bars the chart draws, keeping their left and right edges.
        chart.draw(object : Canvas() {
            override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: Paint) {
                bars += left to right
            }
        })
        // The chart width is split into 23 hour steps with integer division. So 13:10 should sit
        // at 13 steps plus a sixth, and 13:40 at 13 steps plus two thirds, each within a pixel.
        val hour = (chart.width / 23).toFloat()
        assertEquals(1, bars.size)
        assertEquals(13 * hour + hour / 6, bars[0].first, 1f)
        assertEquals(13 * hour + hour * 2 / 3, bars[0].second, 1f)
    }
}
