/*
 * Robolectric tests of the home tab that NavigationActivity shows first, and of the greeting
 * CommonUtils picks by local hour. setLocalHour fakes the hour by moving the JVM default time
 * zone. After each test, restoreZone puts back the zone saved at construction, so no test leaks
 * its clock into the next. The first test seeds the sentence cache in MMKV before building the
 * activity. The last checks that destroying the activity leaves no new timer thread behind.
 */
package com.dortabex.sleep.fragment

import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dortabex.sleep.NavTestSupport.waitUntil
import com.dortabex.sleep.R
import com.dortabex.sleep.activity.ActivityConcentration
import com.dortabex.sleep.activity.ActivityNap
import com.dortabex.sleep.activity.ActivitySleep
import com.dortabex.sleep.activity.NavigationActivity
import com.dortabex.sleep.utils.CommonUtils
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class FragmentSnoringTest {

    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /** Makes the local clock read [hour] by moving the default time zone. */
    private fun setLocalHour(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // The whole-hour UTC offset that gives the wanted hour, kept in -9..+14 because no zone
        // lies east of +14. With UTC at 20:xx and hour 6, (6-20+24)%24 = 10 gives GMT+10:00. With
        // UTC at 02:xx and hour 19, 17 is over 14 and becomes -7, giving GMT-07:00. Minutes stay
        // as UTC has them.
        var offset = (hour - utcHour + 24) % 24
        if (offset > 14) offset -= 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    @Test
    fun homeTabGreetsByHourShowsTheCachedSentenceAndOpensTheEntries() {
        setLocalHour(6)
        MMKV.defaultMMKV().encode(
            "key_everyday_sentence",
            """[{"name":"Sleep is the best meditation.","intro":"Dalai Lama"}]"""
        )
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(activity.mainLooper).idle()
        val home = activity.supportFragmentManager.fragments.first().requireView()

        assertEquals(activity.getString(R.string.greeting1), home.findViewById<TextView>(R.id.greeting).text.toString())
        assertEquals("Sleep is the best meditation.", home.findViewById<TextView>(R.id.sentence).text.toString())
        assertEquals("—— Dalai Lama", home.findViewById<TextView>(R.id.author).text.toString())

        val like = home.findViewById<LottieAnimationView>(R.id.like)
        // The Lottie composition loads asynchronously, and clicking before it is set would leave
        // nothing to animate.
        waitUntil { like.composition != null }
        like.performClick()
        // Robolectric never marks the view's drawable visible, where the system would; the
        // animation asked for starts then
        like.drawable.setVisible(true, false)
        assertTrue(like.isAnimating)

        mapOf(
            R.id.sleep to ActivitySleep::class.java,
            R.id.nap to ActivityNap::class.java,
            R.id.concentrate to ActivityConcentration::class.java
        ).forEach { (id, screen) ->
            home.findViewById<android.view.View>(id).performClick()
            // nextStartedActivity takes the oldest started intent off Robolectric's list, so each
            // click is matched to the launch it caused.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun greetingChangesAtTheHoursItIsMeantTo() {
        // Each pair sits on or beside a switch hour (4/5, 7/8, 10/11, 12/13, 18/19), so moving any
        // boundary by one hour fails an assertion.
        mapOf(
            4 to R.string.greeting5, 5 to R.string.greeting1, 7 to R.string.greeting1,
            8 to R.string.greeting2, 10 to R.string.greeting2, 11 to R.string.greeting3,
            12 to R.string.greeting3, 13 to R.string.greeting4, 18 to R.string.greeting4,
            19 to R.string.greeting5
        ).forEach { (hour, greeting) ->
            setLocalHour(hour)
            assertEquals("hour $hour", greeting, CommonUtils().getGreeting())
        }
    }

    @Test
    fun leavingTheMainScreenStopsTheHourlyGreetingTimer() {
        // TimerThread is package-private in java.util, so the threads are picked out by class
        // name.
        fun timerThreads() = Thread.getAllStackTraces().keys.filter { it.javaClass.name == "java.util.TimerThread" }
        val before = timerThreads()
        val controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        shadowOf(controller.get().mainLooper).idle()
        controller.destroy()
        // Only threads started since the snapshot count. Waiting is needed because a cancelled
        // Timer's thread exits on its own, after the cancelling call returns.
        waitUntil { (timerThreads() - before.toSet()).isEmpty() }
    }
}
