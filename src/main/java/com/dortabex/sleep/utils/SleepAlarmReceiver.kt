/*
 * Handles the pre-bedtime alarm broadcast: it posts a reminder on the Sleep channel whose tap
 * opens NavigationActivity, then asks NotificationUtils to schedule the next day's alarm, so each
 * firing sets up the following one.
 */
package com.dortabex.sleep.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dortabex.sleep.activity.NavigationActivity
import com.dortabex.sleep.R

class SleepAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        showNotificationBeforeSleep(context)
        // setNext forces the next alarm a day ahead even though bedtime is still 15 minutes away,
        // which keeps this firing from rescheduling itself for now.
        NotificationUtils.setAlarmBeforeSleep(context, true)
    }


    /**
     * 显示睡前提醒通知，点击打开主页面
     */
    private fun showNotificationBeforeSleep(context: Context) {
        val clickIntent = Intent(context, NavigationActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a receiver. CLEAR_TASK makes
            // NavigationActivity open in a fresh task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val pendingIntent = PendingIntent.getActivity(context, NotificationUtils.REQ_CODE_SLEEP_NOTIFICATION, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, NotificationUtils.SLEEP_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.notification_sleep_title))
            .setContentText(context.getString(R.string.notification_sleep_content, 15))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(android.app.Notification.CATEGORY_ALARM)

        // A fixed ID means a reminder still showing from the day before is replaced, not
        // duplicated.
        NotificationManagerCompat.from(context)
            .notify(NotificationUtils.NOTIFICATION_ID_BEFORE_SLEEP, builder.build())
    }
}
