package com.dortabex.sleep.analytics

import android.content.Context
import com.huawei.hms.analytics.HiAnalytics

/**
 * Starts and stops the HiAnalytics collection that [com.dortabex.sleep.event.EventUtilImpl]
 * reports its events to.
 */
class AnalyticsUtilImpl {

    fun initAnalytics(context: Context) {
        // Only switches collection on. Stop reverses it with the same call passing false.
        HiAnalytics.getInstance(context).setAnalyticsEnabled(true)
    }

    fun stop(context: Context) {
        HiAnalytics.getInstance(context).setAnalyticsEnabled(false)
    }
}
