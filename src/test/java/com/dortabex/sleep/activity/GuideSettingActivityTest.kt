package com.dortabex.sleep.activity

import android.app.AlarmManager
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.dortabex.sleep.R
import com.tencent.mmkv.MMKV
import nl.joery.timerangepicker.TimeRangePicker
import nl.joery.timerangepicker.utils.MathUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideSettingActivityTest {

    private val activity = Robolectric.buildActivity(GuideSettingActivity::class.java).setup().get()
    private val title get() = activity.findViewById<TextView>(R.id.tv_title).text.toString()
    private val btnLeft get() = activity.findViewById<Button>(R.id.btn_left)
    private val btnRight get() = activity.findViewById<Button>(R.id.btn_right)
    private val getUpTime get() = activity.findViewById<TextView>(R.id.get_up_time).text.toString()

    @Test
    fun nextThenDoneStoresGoalAndTimesAndOpensNavigation() {
        activity.findViewById<NumberPicker>(R.id.hour_picker).value = 3 // 7 h
        activity.findViewById<NumberPicker>(R.id.minute_picker).value = 1 // 30 min
        btnRight.performClick()

        assertEquals(activity.getString(R.string.guide_setting_title_2), title)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.time_range_picker).visibility)
        assertEquals("05:30", getUpTime) // 22:00 plus the 7:30 goal
        assertEquals(activity.getString(R.string.done), btnRight.text.toString())
        btnRight.performClick()

        val kv = MMKV.defaultMMKV()
        assertEquals(3, kv.decodeInt("key_sleep_goals_hour_number_picker_index", -1))
        assertEquals(1, kv.decodeInt("key_sleep_goals_minute_number_picker_index", -1))
        assertEquals(22, kv.decodeInt("key_sleep_hour", -1))
        assertEquals(0, kv.decodeInt("key_sleep_minute", -1))
        assertEquals(5, kv.decodeInt("key_get_up_hour", -1))
        assertEquals(30, kv.decodeInt("key_get_up_minute", -1))
        assertTrue(kv.decodeBool("key_habit_info_set", false))
        assertNotNull(shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun previousGoesBackAndSkipStoresHabitInfoNotSet() {
        btnRight.performClick()
        btnLeft.performClick()
        assertEquals(activity.getString(R.string.guide_setting_title_1), title)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hour_picker).visibility)
        assertEquals(activity.getString(R.string.skip), btnLeft.text.toString())

        btnLeft.performClick()
        val kv = MMKV.defaultMMKV()
        assertFalse(kv.decodeBool("key_habit_info_set", true))
        assertEquals(-1, kv.decodeInt("key_sleep_hour", -1))
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun draggingWakeUpKeepsTheSpanBetween4hAnd13h30AndMarksSleepBelowTheGoal() {
        btnRight.performClick() // goal 8 h, 22:00 to 06:00
        val picker = activity.findViewById<TimeRangePicker>(R.id.time_range_picker)
        val countTitle = activity.findViewById<TextView>(R.id.sleep_count_title)
        assertEquals(activity.getString(R.string.sleep_count_1), countTitle.text.toString())
        assertEquals(activity.getColor(R.color.color_1), picker.sliderRangeColor)

        val drag = Drag(picker, 6 * 60)
        drag.to(5 * 60)
        assertEquals("05:00", getUpTime)
        assertEquals(activity.getString(R.string.sleep_count_2), countTitle.text.toString())
        assertEquals(activity.getColor(R.color.color_3), countTitle.currentTextColor)
        assertEquals(activity.getColor(R.color.color_3), picker.sliderRangeColor)

        drag.to(23 * 60)
        assertEquals("02:00", getUpTime) // at least 4 h after 22:00
        drag.to(6 * 60)
        drag.to(12 * 60)
        assertEquals("11:30", getUpTime) // at most 13 h 30 after 22:00
        assertEquals(activity.getString(R.string.sleep_count_1), countTitle.text.toString())
    }

    /** Presses the handle at [minutes] and moves the finger the shorter way round the ring in 10-minute steps. */
    private class Drag(private val picker: TimeRangePicker, private var minutes: Int) {
        init {
            send(MotionEvent.ACTION_DOWN, point(minutes))
        }

        fun to(target: Int) {
            val step = if (((target - minutes + 1440) % 1440) < 720) 10 else -10
            while (minutes != target) {
                minutes = (minutes + step + 1440) % 1440
                send(MotionEvent.ACTION_MOVE, point(minutes))
            }
        }

        private fun point(minutes: Int): PointF {
            val position = TimeRangePicker::class.java.getDeclaredMethod("getThumbPosition", Float::class.javaPrimitiveType)
            position.isAccessible = true
            return position.invoke(picker, MathUtils.minutesToAngle(minutes, TimeRangePicker.HourFormat.FORMAT_24)) as PointF
        }

        private fun send(action: Int, p: PointF) {
            val now = SystemClock.uptimeMillis()
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, action, p.x, p.y, 0))
        }
    }
}
