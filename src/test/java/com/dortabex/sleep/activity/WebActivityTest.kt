/*
 * Checks that the web screen loads the URL passed as the param_website extra and titles itself
 * with the app name. It also checks that any link the page opens is handed to another app through
 * an ACTION_VIEW intent.
 */
package com.dortabex.sleep.activity

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.dortabex.sleep.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private val url = "https://policy.example/snoring_pp.html"
    /**
     * The activity is built per test instance, so each test gets a fresh activity that has already
     * run through setup.
     */
    private val activity = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent().putExtra("param_website", url)
    ).setup().get()
    private val web: WebView = activity.findViewById(R.id.web)

    @Test
    fun showsThePageFromParamWebsite() {
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(
            activity.getString(R.string.app_name),
            activity.findViewById<TextView>(R.id.tv_title).text.toString()
        )
    }

    @Test
    fun linksAreHandedToOtherApps() {
        val link = Uri.parse("https://example.org/other")
        // The request is built by hand because the client reads the URL from it; the other answers
        // describe a main-frame tap with no redirect.
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // A true return means the WebView does not load the link itself.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.data)
    }
}
