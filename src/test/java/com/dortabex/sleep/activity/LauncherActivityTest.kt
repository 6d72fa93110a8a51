/*
 * Tests the launcher's consent flow and where it goes next. A first start shows the privacy
 * overlay; agree stores consent and the first-open time and then opens the guide, while disagree
 * stores the refusal and closes. A later start with consent given and the guide seen skips the
 * overlay and opens the main screen. Requests use a base URL read from the "sleep.api.baseUrl"
 * system property. It points at a dead port before each test, except where a local ConfigServer
 * serves stub files and the cached sentence and update info are checked.
 */
package com.dortabex.sleep.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dortabex.sleep.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import configserver.ConfigServer
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    @Before
    fun unreachableServer() {
        // a loopback port nothing listens on: every request fails at once
        System.setProperty("sleep.api.baseUrl", "http://127.0.0.1:9/")
    }

    /** Runs the main looper until the launcher starts its next screen (the requests run on IO threads). */
    private fun nextScreen(activity: LauncherActivity): Intent {
        // Up to 200 rounds of 100 ms looper time. peekNextStartedActivity leaves the intent in
        // place, so a test can still take it with nextStartedActivity.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).peekNextStartedActivity()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the launcher opened no screen")
    }

    @Test
    fun firstStartAgreeStoresConsentAndOpensGuide() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val overlay = activity.findViewById<View>(R.id.layout_privacy_policy)
        assertEquals(View.VISIBLE, overlay.visibility)

        activity.findViewById<View>(R.id.agree).performClick()

        assertEquals(View.GONE, overlay.visibility)
        assertTrue(MMKV.defaultMMKV().decodeBool("sp_agree_privacy_policy", false))
        // A non-zero value shows that a first-open time was stored.
        assertNotEquals(0L, MMKV.defaultMMKV().decodeLong("key_first_open_millisecond"))
        assertEquals(GuideActivity::class.java.name, nextScreen(activity).component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeStoresRefusalAndCloses() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.disagree).performClick()
        assertFalse(MMKV.defaultMMKV().decodeBool("sp_agree_privacy_policy", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterStartSkipsOverlayAndOpensMainOnceGuideSeen() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // MMKV is set up against this test's application before the keys below are written.
        MMKV.initialize(app)
        MMKV.defaultMMKV().encode("sp_agree_privacy_policy", true)
        MMKV.defaultMMKV().encode("key_show_guide", true)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_privacy_policy).visibility)
        assertEquals(NavigationActivity::class.java.name, nextScreen(activity).component?.className)
    }

    @Test
    fun privacyLinkOpensWebPage() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.privacy_policy).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        // The page address travels in the "param_website" extra.
        assertEquals("https://app.example/privacy_policy.html", intent.getStringExtra("param_website"))
    }

    @Test
    fun agreeCachesSentencesAndUpdateInfoFromTheServer() {
        // Port 0 lets the server take a free port, read back through server.address.
        val server = ConfigServer.start(0, Paths.get("stubs/configserver"))
        try {
            // This replaces the dead address from the @Before method and must come before the
            // activity is built.
            System.setProperty("sleep.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
            val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.agree).performClick()
            // The cache checks below come after the next screen starts, so they rely on the
            // responses having been stored by then.
            nextScreen(activity)
            val mmkv = MMKV.defaultMMKV()
            // The stub's sentence is recognised by a name it contains.
            assertTrue(mmkv.decodeString("key_everyday_sentence", "")!!.contains("Thomas Dekker"))
            assertTrue(mmkv.decodeBool("key_allow_show_update_dialog", false))
            assertEquals("1.2.0", mmkv.decodeString("key_new_version_name"))
            assertEquals("New white noise scenes; known issues fixed.", mmkv.decodeString("key_new_version_features"))
        } finally {
            // Stopped in finally, so a failing assertion does not leave the server running for
            // later tests.
            server.stop(0)
        }
    }
}
