package com.dortabex.sleep.activity

import android.app.Activity
import android.app.AlarmManager
import android.widget.NumberPicker
import android.widget.TextView
import com.dortabex.sleep.R
import com.tencent.mmkv.MMKV
import nl.joery.timerangepicker.TimeRangePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepGoalsAndTimingActivityTest {
    private val kv = MMKV.defaultMMKV()

    @Test
    fun sleepGoalsShowsTheStoredGoalAndSaveStoresTheNewOneWithOk() {
        kv.encode("key_sleep_goals_hour_number_picker_index", 2)
        kv.encode("key_sleep_goals_minute_number_picker_index", 1)
        val activity = Robolectric.buildActivity(SleepGoalsActivity::class.java).setup().get()
        val hourPicker = activity.findViewById<NumberPicker>(R.id.hour_picker)
        assertEquals(2, hourPicker.value)
        assertEquals(1, activity.findViewById<NumberPicker>(R.id.minute_picker).value)

        hourPicker.value = 6
        activity.onValueChange(hourPicker, 2, 6)
        activity.findViewById<TextView>(R.id.btn_middle).performClick()

        assertEquals(6, kv.decodeInt("key_sleep_goals_hour_number_picker_index", -1))
        assertEquals(1, kv.decodeInt("key_sleep_goals_minute_number_picker_index", -1))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sleepTimingShowsTheStoredTimesAndSaveStoresTheNewOnesWithOk() {
        kv.encode("key_sleep_hour", 23)
        kv.encode("key_get_up_hour", 7)
        val activity = Robolectric.buildActivity(SleepTimingActivity::class.java).setup().get()
        assertEquals("23:00", activity.findViewById<TextView>(R.id.sleep_time).text.toString())
        assertEquals(23 * 60, activity.findViewById<TimeRangePicker>(R.id.time_range_picker).startTimeMinutes)

        activity.onStartTimeChange(TimeRangePicker.Time(22, 30))
        assertEquals(activity.getString(R.string.hour_minute, "08", "30"),
            activity.findViewById<TextView>(R.id.sleep_count).text.toString())
        activity.findViewById<TextView>(R.id.btn_middle).performClick()

        assertEquals(22, kv.decodeInt("key_sleep_hour", -1))
        assertEquals(30, kv.decodeInt("key_sleep_minute", -1))
        assertEquals(7, kv.decodeInt("key_get_up_hour", -1))
        assertTrue(kv.decodeBool("key_habit_info_set", false))
        assertNotNull(shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
