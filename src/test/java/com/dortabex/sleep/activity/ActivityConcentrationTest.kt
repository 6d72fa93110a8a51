package com.dortabex.sleep.activity

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortabex.sleep.R
import com.dortabex.sleep.di.RoomModule
import com.dortabex.sleep.repository.RepSleep
import com.tencent.mmkv.MMKV
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
class ActivityConcentrationTest {
    /**
     * Lazy, so the database is built only after Robolectric has set up the application.
     */
    private val db by lazy { RoomModule().provideAppDatabase(RuntimeEnvironment.getApplication()) }

    /** Runs the main looper until [done] holds (the database work runs on IO threads). */
    private fun await(done: () -> Boolean) {
        // 300 rounds of 50 ms of looper time make 15 s of simulated time, plus at least 3 s of
        // real time for the IO threads.
        repeat(300) {
            // idleFor advances the looper clock, so the timers due within those 50 ms fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun button(activity: ActivityConcentration) = activity.findViewById<TextView>(R.id.button)

    private fun latestSession() = runBlocking { RepSleep(db).getLatestConcentrationInfo() }

    @Test
    fun startRecordsAFocusSessionAndFinishClosesIt() {
        val activity = Robolectric.buildActivity(ActivityConcentration::class.java).setup().get()
        await { button(activity).text == "Start" }

        button(activity).performClick()
        await { button(activity).text == "Finish" }
        val session = latestSession()!!
        // 2 marks a focus session; the nap test expects 1.
        assertEquals(2, session.sleepType)
        // A realGetUpMillis of 0 means the session is still open.
        assertEquals(0L, session.realGetUpMillis)
        // The default length is 20 minutes, measured from the real start.
        assertEquals(20 * 60_000L, session.targetGetUpMillis - session.realSleepMillis)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.count_down_text).visibility)
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // The end alarm is set at exactly the stored target time.
        assertTrue(alarms.scheduledAlarms.any { it.triggerAtMs == session.targetGetUpMillis })
        // Back is ignored while a session runs.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        button(activity).performClick()
        await { button(activity).text == "Start" }
        assertTrue(latestSession()!!.realGetUpMillis > 0L)
        // Finishing removes the end alarm.
        assertFalse(alarms.scheduledAlarms.any { it.triggerAtMs == session.targetGetUpMillis })
        activity.onBackPressed()
        // With no session running, back closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun timerModeHasNoEndAlarmAndReopensAsATimer() {
        val activity = Robolectric.buildActivity(ActivityConcentration::class.java).setup().get()
        await { button(activity).text == "Start" }
        activity.findViewById<View>(R.id.timer_mode).performClick()
        // INVISIBLE keeps the picker's space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.minute_picker).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.timer_text).visibility)
        assertEquals("No time limit", activity.findViewById<TextView>(R.id.alarm_text).text.toString())
        // The default is true, so the assertion fails when nothing was stored.
        assertFalse(MMKV.defaultMMKV().decodeBool("key_open_concentration_alarm", true))

        button(activity).performClick()
        await { button(activity).text == "Finish" }
        // A timer session has no target, stored as 0.
        assertEquals(0L, latestSession()!!.targetGetUpMillis)

        // A new activity reads the open row and restores timer mode.
        val reopened = Robolectric.buildActivity(ActivityConcentration::class.java).setup().get()
        await { button(reopened).text == "Finish" }
        assertEquals(View.VISIBLE, reopened.findViewById<View>(R.id.timer_text).visibility)
        assertEquals(View.INVISIBLE, reopened.findViewById<View>(R.id.count_down_text).visibility)
    }
}
