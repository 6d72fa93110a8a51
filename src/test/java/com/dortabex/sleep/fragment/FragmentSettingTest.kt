/*
 * Opens the settings tab of the navigation screen and checks four things. Its switches write to
 * MMKV straight away, the reminder switch adds and removes one alarm, tapping a label copies its
 * text, and a cat picked in the cat list is shown on return. waitFor() gives work that finishes
 * off the main thread up to five seconds to post its result back.
 */
package com.dortabex.sleep.fragment

import android.app.Activity
import android.app.AlarmManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dortabex.sleep.R
import com.dortabex.sleep.activity.CatListActivity
import com.dortabex.sleep.activity.NavigationActivity
import com.dortabex.sleep.room.table.DataCat
import com.dortabex.sleep.utils.TimeUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentSettingTest {

    /**
     * Polls every 10 ms and drains the main looper each round. On timeout it returns quietly, and
     * the assertion after it reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun openSettingsTab(): NavigationActivity {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.setting).performClick()
        // Runs the tab switch so the settings views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun catShown(activity: Activity) =
        shadowOf(activity.findViewById<ImageView>(R.id.cat_profile).drawable).createdFromResId

    @Test
    fun switchesAreStoredAtOnce_andTappingALabelCopiesItsValue() {
        // Seeded so that the label has a known value to copy.
        MMKV.defaultMMKV().encode("key_imei", "860000000000001")
        val activity = openSettingsTab()
        val alert = activity.findViewById<SwitchMaterial>(R.id.go_to_sleep_alert)
        val dubbing = activity.findViewById<SwitchMaterial>(R.id.cat_dubbing)
        assertTrue(alert.isChecked)
        assertTrue(dubbing.isChecked)

        alert.performClick()
        dubbing.performClick()
        // The decodes default to true, so only a stored false passes.
        assertFalse(MMKV.defaultMMKV().decodeBool("key_open_sleep_alarm", true))
        assertFalse(MMKV.defaultMMKV().decodeBool("key_cat_dubbing", true))

        activity.findViewById<View>(R.id.imeiLabel).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("860000000000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theReminderSwitchSchedulesAndCancelsTheBedtimeReminder() {
        MMKV.defaultMMKV().encode("key_habit_info_set", true)
        val activity = openSettingsTab()
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alert = activity.findViewById<SwitchMaterial>(R.id.go_to_sleep_alert)

        // The reminder starts on, so the first click turns it off and gives the alarm count
        // without it.
        alert.performClick()
        val withoutReminder = alarms.scheduledAlarms.size
        alert.performClick()
        assertEquals(withoutReminder + 1, alarms.scheduledAlarms.size)
        alert.performClick()
        assertEquals(withoutReminder, alarms.scheduledAlarms.size)
    }

    @Test
    fun theCatChosenInTheCatListIsShownOnReturn() {
        val activity = openSettingsTab()
        // The picture arrives after the tab opens, so the test waits for a drawable before reading
        // it.
        waitFor { activity.findViewById<ImageView>(R.id.cat_profile).drawable != null }
        assertEquals(TimeUtils.getCatCubDrawableRes(0), catShown(activity))

        activity.findViewById<View>(R.id.change_cat).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CatListActivity::class.java.name, request.intent.component?.className)

        // Built by hand from the captured intent, because Robolectric does not launch the next
        // activity itself.
        val catList = Robolectric.buildActivity(CatListActivity::class.java, request.intent).setup().get()
        val list = catList.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount > 1 }
        // Each row carries its DataCat as its tag, and the row for cat id 1 is the one picked.
        val cat = (0 until list.childCount).map { list.getChildAt(it) }.first { (it.tag as DataCat).id == 1 }
        cat.performClick()
        waitFor { MMKV.defaultMMKV().decodeInt("key_current_cat_id", -1) == 1 }
        catList.finish()

        // The result is cancelled and carries no data, so the new picture must come from the
        // stored cat id.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        waitFor { catShown(activity) == TimeUtils.getCatCubDrawableRes(1) }
        assertEquals(TimeUtils.getCatCubDrawableRes(1), catShown(activity))
    }
}
