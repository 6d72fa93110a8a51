package com.dortabex.sleep.activity

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.dortabex.sleep.R
import com.dortabex.sleep.di.RoomModule
import com.dortabex.sleep.event.ShadowHiAnalyticsInstance
import com.dortabex.sleep.event.events
import com.dortabex.sleep.repository.RepSleep
import com.tencent.mmkv.MMKV
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiAnalyticsInstance::class], instrumentedPackages = ["com.huawei.hms.analytics"])
class ActivityNapTest {
    private val db by lazy { RoomModule().provideAppDatabase(RuntimeEnvironment.getApplication()) }

    /** Runs the main looper until [done] holds (the database work runs on IO threads). */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun button(activity: ActivityNap) = activity.findViewById<TextView>(R.id.button)

    private fun latestNap() = runBlocking { RepSleep(db).getLatestRestSleepInfo() }

    @Test
    fun restStartsANapAndLocksThePickerGetUpClosesIt() {
        val activity = Robolectric.buildActivity(ActivityNap::class.java).setup().get()
        await { button(activity).text == "Rest" }
        val picker = activity.findViewById<NumberPicker>(R.id.minute_picker)
        assertEquals(20, picker.value)
        assertEquals(View.VISIBLE, picker.visibility)

        button(activity).performClick()
        await { button(activity).text == "Get up" }
        val nap = latestNap()!!
        assertEquals(1, nap.sleepType)
        assertEquals(0L, nap.realGetUpMillis)
        // The target lies the picked 20 minutes after the real start.
        assertEquals(20 * 60_000L, nap.targetGetUpMillis - nap.realSleepMillis)
        // Hiding the picker locks the length while the nap runs.
        assertEquals(View.INVISIBLE, picker.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.count_down_text).visibility)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // the nap began five minutes ago
        nap.realSleepMillis -= 5 * 60_000L
        // Stored before getting up, because the get-up reads the row from the database.
        runBlocking { RepSleep(db).updateSleepInfo(nap) }
        button(activity).performClick()
        await { button(activity).text == "Rest" }
        assertTrue(latestNap()!!.realGetUpMillis > 0L)
        // The duration is measured from the stored start, so 5 minutes earlier gives "5". The last
        // EndNap event is taken because the list builds up across the run.
        assertEquals("5", events.last { it.first == "EndNap" }.second!!.getString("durationMinutes"))
        assertEquals(View.VISIBLE, picker.visibility)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theEndOfTheCountdownClosesTheNap() {
        val activity = Robolectric.buildActivity(ActivityNap::class.java).setup().get()
        await { button(activity).text == "Rest" }
        button(activity).performClick()
        await { button(activity).text == "Get up" }
        // 21 minutes of looper time pass the 20-minute countdown without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21))
        await { button(activity).text == "Rest" }
        assertTrue(latestNap()!!.realGetUpMillis > 0L)
    }

    @Test
    fun pickedLengthIsStoredAndMovesTheAlarmTime() {
        val activity = Robolectric.buildActivity(ActivityNap::class.java).setup().get()
        await { button(activity).text == "Rest" }
        // Calls the picker listener directly, from 20 to 45.
        activity.onValueChange(activity.findViewById(R.id.minute_picker), 20, 45)
        assertEquals(45, MMKV.defaultMMKV().decodeInt("key_nap_time", 0))
        val shown = activity.findViewById<TextView>(R.id.alarm_text).text.toString()
        // The activity computed its text a moment earlier, so it may be a minute behind: now plus
        // 44 is accepted as well as now plus 45.
        val expected = (0..1).map {
            val at = Calendar.getInstance().apply { add(Calendar.MINUTE, 45 - it) }
            String.format("Alarm at %02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
        }
        assertTrue(shown, shown in expected)
    }

    @Test
    fun alarmButtonTurnsTheNapEndAlarmOffAndOn() {
        val activity = Robolectric.buildActivity(ActivityNap::class.java).setup().get()
        await { button(activity).text == "Rest" }
        button(activity).performClick()
        await { button(activity).text == "Get up" }
        val endAt = latestNap()!!.targetGetUpMillis
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Matched on the exact trigger time of this nap's end.
        fun napAlarmSet() = alarms.scheduledAlarms.any { it.triggerAtMs == endAt }
        assertTrue(napAlarmSet())

        val alarm = activity.findViewById<View>(R.id.function1)
        // Off stores false and cancels the alarm; on again stores true and schedules it at the
        // same time.
        alarm.performClick()
        // Each check uses the opposite default, so a missing value fails.
        assertFalse(MMKV.defaultMMKV().decodeBool("key_open_nap_alarm", true))
        assertFalse(napAlarmSet())
        alarm.performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool("key_open_nap_alarm", false))
        assertTrue(napAlarmSet())
    }
}
