package com.dortabex.sleep.activity

import android.view.View
import android.widget.TextView
import com.dortabex.sleep.R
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
class AboutUsActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
    private val overlay: View = activity.findViewById(R.id.layout_privacy_policy)

    // the page's own underlined link comes before the overlay in the layout
    private fun openOverlay() {
        activity.findViewById<View>(R.id.privacy_policy).performClick()
        assertEquals(View.VISIBLE, overlay.visibility)
    }

    @Test
    fun consentOverlay_agreeAndDisagreeStoreTheChoice() {
        assertEquals("Version 1.1.1", activity.findViewById<TextView>(R.id.version).text.toString())
        assertEquals(View.GONE, overlay.visibility)

        openOverlay()
        overlay.findViewById<View>(R.id.agree).performClick()
        // The default is the opposite of the expected value, so the assertion fails when nothing
        // was stored.
        assertTrue(MMKV.defaultMMKV().decodeBool("sp_agree_privacy_policy", false))
        assertEquals(View.GONE, overlay.visibility)

        // Opened again to check that disagreeing also closes the overlay and overwrites the stored
        // choice.
        openOverlay()
        overlay.findViewById<View>(R.id.disagree).performClick()
        assertFalse(MMKV.defaultMMKV().decodeBool("sp_agree_privacy_policy", true))
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun overlayLinksOpenTheWebPage_andTappingTheBackdropClosesIt() {
        openOverlay()
        overlay.findViewById<View>(R.id.user_agreement).performClick()
        // The intent of the activity that was started; a null here makes the next line throw.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("https://terms.example/termofuse.html", started.getStringExtra("param_website"))

        // A click on the overlay root itself acts as a tap on the backdrop.
        overlay.performClick()
        assertEquals(View.GONE, overlay.visibility)
    }
}
