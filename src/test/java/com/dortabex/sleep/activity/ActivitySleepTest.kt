/*
 * Robolectric tests that drive the sleep screen through whole nights, using the sleep button's
 * text as the sign of state: "Sleep" means no night is open and "Get up" means one is. Database
 * work finishes on other threads, so every step after a click waits through await before checking
 * anything. Records are read back through RepSleep on a Room database that RoomModule builds for
 * the test application. Counters are then checked in MMKV's default store and in the achievement
 * and cat tables. Other tests cover leaving after a notification, reopening an unfinished night,
 * the bedtime countdown and the get-up alarm switch.
 */
package com.dortabex.sleep.activity

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dortabex.sleep.R
import com.dortabex.sleep.di.RoomModule
import com.dortabex.sleep.repository.RepSleep
import com.dortabex.sleep.room.table.DataSleepInfo
import com.dortabex.sleep.viewModel.VMSleep
import com.tencent.mmkv.MMKV
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import nl.joery.timerangepicker.TimeRangePicker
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
class ActivitySleepTest {
    /**
     * Lazy, so the database is built only when a test first reads a record, after Robolectric has
     * created this test's application.
     */
    private val db by lazy { RoomModule().provideAppDatabase(RuntimeEnvironment.getApplication()) }

    /** Runs the main looper until [done] holds (the database work runs on IO threads). */
    private fun await(done: () -> Boolean) {
        // Each round moves the main looper's clock 50 ms on, running posted and delayed tasks due
        // by then. The short real sleep lets the IO threads progress between rounds. After 300
        // rounds (15 s of looper time) the wait fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun button(activity: ActivitySleep) = activity.findViewById<TextView>(R.id.sleep)

    /**
     * Blocks until the repository answers, so assertions can read the record directly. It is null
     * when no night is stored.
     */
    private fun latestNight() = runBlocking { RepSleep(db).getLatestSleepInfo() }

    @Test
    fun sleepStartsTheNightAndGetUpEndsItCountingAchievements() {
        val activity = Robolectric.buildActivity(ActivitySleep::class.java).setup().get()
        // "Sleep" shows only once loading has finished and no open night was found.
        await { button(activity).text == "Sleep" }
        val clock = activity.findViewById<TimeRangePicker>(R.id.clock)
        // Clock times are minutes from midnight: the defaults 22:00 and 06:00 are 1320 and 360.
        assertEquals(22 * 60, clock.startTimeMinutes)
        assertEquals(6 * 60, clock.endTimeMinutes)

        button(activity).performClick()
        await { button(activity).text == "Get up" }
        val night = latestNight()!!
        // An open night has a realGetUpMillis of 0 until the user gets up.
        assertEquals(0, night.sleepType)
        assertEquals(0L, night.realGetUpMillis)
        assertTrue(night.targetGetUpMillis > night.realSleepMillis)
        assertTrue(activity.findViewById<TextView>(R.id.time_text).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // While a night is open, back leaves the activity running; after get-up, the same press
        // finishes it.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        button(activity).performClick()
        await { button(activity).text == "Sleep" }
        assertTrue(latestNight()!!.realGetUpMillis > 0L)
        // One completed night raises the sleep-day count, achievement 1's progress and the cat's
        // growth_value to 1 each.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("key_user_sleep_days", 0))
        assertEquals(1, runBlocking { db.daoAchievementList().getAchievementList(0) }.first { it.id == 1 }.progress)
        assertEquals(1, runBlocking { db.daoCatList().getCat() }.growth_value)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromANotificationOpensTheMainScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivitySleep::class.java)
            .putExtra("parent", "notification")
        val activity = Robolectric.buildActivity(ActivitySleep::class.java, intent).setup().get()
        await { button(activity).text == "Sleep" }
        activity.onBackPressed()
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unfinishedNightReopensAndTheSeventhNightReachesTheSleepDaysAchievement() {
        // Six stored days, so closing the seeded night makes the seventh.
        MMKV.defaultMMKV().encode("key_user_sleep_days", 6)
        val now = System.currentTimeMillis()
        runBlocking {
            // The seeded night began an hour ago and has no real get-up yet, so the screen opens
            // straight into "Get up". Its last pair, 7 and 30, comes back as the clock's end:
            // 7*60+30 = 450.
            RepSleep(db).addSleepInfo(
                DataSleepInfo(now - 3_600_000L, 23, 0, now - 3_600_000L, 23, 0, now + 3_600_000L, 7, 30)
            )
        }
        val activity = Robolectric.buildActivity(ActivitySleep::class.java).setup().get()
        await { button(activity).text == "Get up" }
        assertEquals(7 * 60 + 30, activity.findViewById<TimeRangePicker>(R.id.clock).endTimeMinutes)

        button(activity).performClick()
        await { button(activity).text == "Sleep" }
        // ViewModelProvider on the same activity returns the VMSleep instance the activity already
        // holds, so its LiveData is the one it fills.
        val reached = ViewModelProvider(activity)[VMSleep::class.java].achievementsReachedList
        await { reached.value != null }
        assertEquals(listOf(1), reached.value!!.map { it.id })
    }

    @Test
    fun countdownToBedShowsOnlyOutsideTheBedtimeSpan() {
        // Bedtime is set two hours from now and get-up eight hours after that, so now lies outside
        // the span.
        val bed = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        MMKV.defaultMMKV().encode("key_sleep_hour", bed.get(Calendar.HOUR_OF_DAY))
        MMKV.defaultMMKV().encode("key_sleep_minute", bed.get(Calendar.MINUTE))
        bed.add(Calendar.HOUR_OF_DAY, 8)
        MMKV.defaultMMKV().encode("key_get_up_hour", bed.get(Calendar.HOUR_OF_DAY))
        MMKV.defaultMMKV().encode("key_get_up_minute", bed.get(Calendar.MINUTE))
        val before = Robolectric.buildActivity(ActivitySleep::class.java).setup().get()
        val text = before.findViewById<TextView>(R.id.go_to_bed_count_down_text)
        // The countdown fades in, so the wait covers both the text and full alpha.
        await { text.text.isNotEmpty() && text.alpha == 1f }
        // Either value passes because a minute may roll over between storing the keys and the
        // first draw.
        assertTrue(text.text.toString(), text.text.matches(Regex("Bedtime in (02h 00|01h 59)min")))

        // Bedtime moves to an hour ago while get-up stays ten hours ahead of the original now, so
        // now falls inside the span.
        val inSpan = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
        MMKV.defaultMMKV().encode("key_sleep_hour", inSpan.get(Calendar.HOUR_OF_DAY))
        MMKV.defaultMMKV().encode("key_sleep_minute", inSpan.get(Calendar.MINUTE))
        val during = Robolectric.buildActivity(ActivitySleep::class.java).setup().get()
        await { button(during).text == "Sleep" }
        // An extra second of looper time gives any countdown tick the chance to run before the
        // text is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", during.findViewById<TextView>(R.id.go_to_bed_count_down_text).text.toString())
        assertEquals(0f, during.findViewById<TextView>(R.id.go_to_bed_count_down_text).alpha)
    }

    @Test
    fun alarmButtonTurnsTheGetUpAlarmOffAndOn() {
        val activity = Robolectric.buildActivity(ActivitySleep::class.java).setup().get()
        await { button(activity).text == "Sleep" }
        button(activity).performClick()
        await { button(activity).text == "Get up" }
        val getUpAt = latestNight()!!.targetGetUpMillis
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // The get-up alarm is recognised by its trigger time, which equals the night's target
        // get-up.
        fun getUpAlarmSet() = alarms.scheduledAlarms.any { it.triggerAtMs == getUpAt }
        assertTrue(getUpAlarmSet())

        val alarm = activity.findViewById<View>(R.id.function1)
        alarm.performClick()
        // Each decodeBool default is the opposite of the expected value, so the check passes only
        // if the key was written.
        assertFalse(MMKV.defaultMMKV().decodeBool("key_open_get_up_alarm", true))
        assertFalse(getUpAlarmSet())
        alarm.performClick()
        assertTrue(MMKV.defaultMMKV().decodeBool("key_open_get_up_alarm", false))
        assertTrue(getUpAlarmSet())
    }
}
