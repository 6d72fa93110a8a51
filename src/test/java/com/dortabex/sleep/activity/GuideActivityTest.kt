/*
 * Tests the three-page guide and its two exits. Going to the last page and pressing start stores
 * "key_show_guide" as true, opens GuideSettingActivity and finishes; skip does the same from the
 * first page. Native graphics mode makes the page indicator's drawing land in a real bitmap, so
 * its colours can be read pixel by pixel.
 */
package com.dortabex.sleep.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.dortabex.sleep.R
import com.dortabex.sleep.view.ViewPagerIndicatorLine
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideActivityTest {

    @Test
    fun startOnLastPageStoresShowGuideAndOpensGuideSettings() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)

        // Passing false jumps without animation, and idling runs the layout the change posts.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The indicator line highlights the third of its three slots.
        val indicator = activity.findViewById<ViewPagerIndicatorLine>(R.id.view_pager_indicator)
        // The bitmap matches the indicator's laid-out size, so pixel positions map directly onto
        // its slots.
        val bitmap = Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888)
        indicator.draw(Canvas(bitmap))
        val current = activity.getColor(R.color.color_1)
        val slot = indicator.width / 3
        // With three equal slots, slot*5/2 is the middle of the third and slot/2 the middle of the
        // first. For a width of 300, slot is 100, giving x = 250 and x = 50.
        assertEquals(current, bitmap.getPixel(slot * 5 / 2, indicator.height / 2))
        assertNotEquals(current, bitmap.getPixel(slot / 2, indicator.height / 2))

        // ViewPager2's fragment adapter tags each page "f" plus its item id, so "f2" is the last
        // page.
        val page = activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_content).visibility)
        val start = page.findViewById<Button>(R.id.btn_start)
        assertEquals(View.VISIBLE, start.visibility)
        assertEquals(activity.getString(R.string.start), start.text.toString())
        start.performClick()

        assertTrue(MMKV.defaultMMKV().decodeBool("key_show_guide", false))
        assertEquals(GuideSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipStoresShowGuideAndOpensGuideSettings() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_skip).performClick()

        assertTrue(MMKV.defaultMMKV().decodeBool("key_show_guide", false))
        assertEquals(GuideSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
