/*
 * Opens the address passed in the "param_website" intent extra in an in-app WebView, with a back
 * button and the app name as the title. Links tapped inside the page are handed to another app
 * through ACTION_VIEW. If that hand-off fails or the request is null, the WebView loads the link
 * itself.
 */
package com.dortabex.sleep.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.databinding.ActivityWebBinding

class WebActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityWebBinding
    /**
     * Stays empty when the extra is missing.
     */
    private var website: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initParam()
        initView()
    }

    private fun initParam() {
        intent.extras?.let {
            website = it.getString("param_website", "")
        }
    }

    fun initView() {
        viewBinding.ibBack.setOnClickListener { finish() }
        //中
        viewBinding.tvTitle.setText(R.string.app_name)
        //内容
        viewBinding.web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true stops the WebView from loading the link. Returning false, when
                // startActivity throws or there is no request, lets the WebView load it.
                return request?.run {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, this@run.url)
                        startActivity(intent)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } ?: false
            }
        }
        // Relies on initParam having run first in onCreate to set website.
        viewBinding.web.loadUrl(website)
    }

}
