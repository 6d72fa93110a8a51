package com.dortabex.sleep.activity

import android.app.Activity
import android.view.View
import com.dortabex.sleep.R
import com.tencent.mmkv.MMKV
import nl.joery.timerangepicker.TimeRangePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RestTimingActivityTest {

    @Test
    fun showsTheStoredRestLengthAndSaveStoresTheNewOneWithOk() {
        val kv = MMKV.defaultMMKV()
        kv.encode("key_nap_time", 30)
        val activity = Robolectric.buildActivity(RestTimingActivity::class.java).setup().get()
        val picker = activity.findViewById<TimeRangePicker>(R.id.minute_range_picker)
        assertEquals(30, picker.endTimeMinutes)

        picker.endTimeMinutes = 45
        activity.findViewById<View>(R.id.save).performClick()

        assertEquals(45, kv.decodeInt("key_nap_time", -1))
        assertTrue(kv.decodeBool("key_set_rest_timing", false))
        assertEquals(activity.getString(R.string.save_data), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
