/*
 * Tests the how-to-use screen. Each item shows its action until the system reports the grant and
 * then shows a done mark, which the screen rechecks when it resumes. The battery item asks the
 * system to exempt this package from battery optimization. The background item opens a help web
 * page, and that page's button opens the system settings and its up arrow leads back to this
 * screen.
 */
package com.dortabex.sleep.activity

import android.Manifest
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.dortabex.sleep.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowToUseActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * setup runs create, start and resume, so each test begins with the views laid out and checked
     * once.
     */
    private val controller = Robolectric.buildActivity(HowToUseActivity::class.java).setup()
    private val activity = controller.get()

    private fun visibility(id: Int) = activity.findViewById<View>(id).visibility

    @Test
    fun eachItemShowsDoneOnceGranted() {
        assertEquals(View.VISIBLE, visibility(R.id.ignore_battery))
        assertEquals(View.GONE, visibility(R.id.ignore_battery_success))
        assertEquals(View.VISIBLE, visibility(R.id.allow_permission))
        assertEquals(View.GONE, visibility(R.id.allow_permission_success))

        // The shadow PowerManager now reports this package as exempt from battery optimization.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        // With these three permissions granted, the permission item counts as done.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Pausing and resuming makes the activity check the grants again.
        controller.pause().resume()

        assertEquals(View.GONE, visibility(R.id.ignore_battery))
        assertEquals(View.VISIBLE, visibility(R.id.ignore_battery_success))
        assertEquals(View.GONE, visibility(R.id.allow_permission))
        assertEquals(View.VISIBLE, visibility(R.id.allow_permission_success))
    }

    @Test
    fun ignoreBatteryAsksTheSystemForThisApp() {
        activity.findViewById<View>(R.id.ignore_battery).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.action)
        // The request's data is a package URI built from the app's package name.
        assertEquals("package:com.dortabex.sleep", started.dataString)
    }

    @Test
    fun allowBackgroundOpensTheBrandHelpPage_whoseButtonOpensSettings() {
        activity.findViewById<View>(R.id.allow_background).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HowToUseWebActivity::class.java.name, started.component?.className)

        // The recorded intent builds the web activity, so whatever extras the click added reach
        // it.
        val page = Robolectric.buildActivity(HowToUseWebActivity::class.java, started).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        // Only the prefix is checked, so anything appended to the address still passes.
        assertTrue(url, url.startsWith("https://www.snorehelp.example/snoring/help/harmony/type-allowback.html"))
        assertEquals(activity.getString(R.string.how_to_use_1), page.supportActionBar?.title)

        page.findViewById<View>(R.id.setting).performClick()
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(page).nextStartedActivity.action)

        // the toolbar's back arrow goes up to the how-to-use list
        assertEquals(HowToUseActivity::class.java.name, page.supportParentActivityIntent?.component?.className)
    }
}
