/*
 * Shows a single web page whose address comes from the "param_website" intent extra. initParam
 * must run before initView, because initView loads whatever is in website at that moment. After
 * the first load, link navigation inside the WebView is sent out as an ACTION_VIEW intent rather
 * than followed in place.
 */
package com.dortabex.sleep

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dortabex.sleep.base.ActivityBase
import com.dortabex.sleep.databinding.ActivityWebBinding

class ActivityWeb : ActivityBase() {

    private var website: String = ""

    private lateinit var viewBinding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initParam()
        initView()
    }

    fun initParam() {
        intent.extras?.let {
            // If the extra is absent, the default "" is stored. If there are no extras at all,
            // website keeps its initial value.
            website = it.getString("param_website", "")
        }
    }

    fun initView() {
        viewBinding.ibBack.setOnClickListener { finish() }
        viewBinding.tvTitle.setText(R.string.app_name)

        viewBinding.web.webViewClient = object : WebViewClient() {
            // Hand every navigated link over to an external viewer
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView handle the navigation itself.
                if (request == null) return false
                return try {
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    true
                } catch (_: Exception) {
                    // When starting the external intent throws for any reason, such as no app
                    // handling the URL, the WebView falls back to loading the link itself.
                    false
                }
            }
        }

        viewBinding.web.loadUrl(website)
    }
}
