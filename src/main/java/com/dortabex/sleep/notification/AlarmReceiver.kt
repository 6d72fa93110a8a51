/*
 * Turns the nap and focus alarm broadcasts into notifications. onReceive matches the intent action
 * against NotificationUtil's two action strings and posts on the get-up channel, giving each its
 * own notification id so that one does not replace the other.
 */
package com.dortabex.sleep.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dortabex.sleep.R
import com.dortabex.sleep.activity.ActivityConcentration
import com.dortabex.sleep.activity.ActivityNap
import com.dortabex.sleep.utils.NotificationUtils

/**
 * Fires at the end of a nap or a focus session (NotificationUtil.createAlarmNap /
 * createAlarmConcentration) and posts the notification that opens its screen.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action, or a null one, is ignored and posts nothing.
        if (intent.action == NotificationUtil.ACTION_NAP_FINISH) {
            NotificationUtil.showNotification(
                context, NotificationUtil.NOTIFICATION_ID_NAP, NotificationUtils.GET_UP_CHANNEL_ID,
                ActivityNap::class.java, R.string.notification_nap_title, R.string.notification_nap_content
            )
        } else if (intent.action == NotificationUtil.ACTION_CONCENTRATION_FINISH) {
            // The focus notification opens ActivityConcentration with its own title and text.
            NotificationUtil.showNotification(
                context, NotificationUtil.NOTIFICATION_ID_CONCENTRATION, NotificationUtils.GET_UP_CHANNEL_ID,
                ActivityConcentration::class.java, R.string.notification_concentration_title,
                R.string.notification_concentration_content
            )
        }
    }
}
