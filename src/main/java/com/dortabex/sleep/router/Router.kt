/*
 * Each function starts one activity from the given context with an explicit intent that carries no
 * flags. Only toWebPage passes data: the URL, under the extra key param_website.
 */
package com.dortabex.sleep.router

import android.content.Context
import android.content.Intent
import com.dortabex.sleep.activity.GuideActivity
import com.dortabex.sleep.activity.GuideSettingActivity
import com.dortabex.sleep.activity.NavigationActivity
import com.dortabex.sleep.activity.WebActivity

/**
 * Opens the app's pages.
 */
object Router {
    fun toGuidePage(context: Context) {
        context.startActivity(Intent(context, GuideActivity::class.java))
    }

    fun toMainPage(context: Context) {
        context.startActivity(Intent(context, NavigationActivity::class.java))
    }

    fun toGuideSettingsPage(context: Context) {
        context.startActivity(Intent(context, GuideSettingActivity::class.java))
    }

    fun toWebPage(context: Context, url: String) {
        // The receiving screen has to read the same key. Because the intent carries no flags, a
        // context that is not an Activity would need FLAG_ACTIVITY_NEW_TASK to start it.
        context.startActivity(Intent(context, WebActivity::class.java).putExtra("param_website", url))
    }
}
