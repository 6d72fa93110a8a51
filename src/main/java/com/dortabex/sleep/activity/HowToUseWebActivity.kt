/*
 * Loads a help page in a WebView. The path is built from the device brand and the suffix passed in
 * the intent. The toolbar shows an up button, and the setting button opens the system settings
 * screen.
 */
package com.dortabex.sleep.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.dortabex.sleep.R
import com.dortabex.sleep.base.BaseActivity
import com.dortabex.sleep.base.setViewsClickListener
import com.dortabex.sleep.databinding.HowToUseWebActivityBinding

/**
 * HowToUseActivity puts "allowback" or "notify" under this key.
 */
const val SUFFIX_KEY = "suffix_key"

class HowToUseWebActivity : BaseActivity() {
    private lateinit var vb: HowToUseWebActivityBinding
    private var suffix = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            // If the extras or the key are missing, suffix stays empty.
            suffix = it.getString(SUFFIX_KEY, "")
        }
        vb = HowToUseWebActivityBinding.inflate(layoutInflater)
        setContentView(vb.root)
        setSupportActionBar(vb.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.how_to_use_1)
        setViewsClickListener(this, vb.setting, listener = this)
        vb.webView.loadUrl(getUrl())
    }

    private fun getUrl(): String {
        // The lowercased brand maps to one of four folder names, and unlisted brands fall back to
        // the default folder. For example, a matched brand with suffix "notify" loads
        // type-notify.html from that brand's folder.
        val suffixPath = when (Build.BRAND.lowercase()) {
            "oneplus", "oppo" -> "oppo"
            "vivo" -> "vivo"
            "xiaomi", "redmi" -> "xiaomi"
            else -> "harmony"
        }

        return "https://www.snorehelp.example/snoring/help/$suffixPath/type-$suffix.html "

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only vb.setting is registered, so any click here opens the general system settings
        // screen.
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
