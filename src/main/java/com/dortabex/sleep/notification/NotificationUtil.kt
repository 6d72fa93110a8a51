/*
 * Schedules and cancels the app's alarms. Channel setup, bedtime and get-up calls pass straight to
 * utils.NotificationUtils, while nap and focus alarms are set here as AlarmManager broadcasts.
 * Each create and cancel pair builds an identical PendingIntent, so cancel finds the alarm that
 * create set.
 */
package com.dortabex.sleep.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dortabex.sleep.R
import com.dortabex.sleep.utils.NotificationUtils

/**
 * Reminders and alarms. The channels, the bedtime reminder and the get-up alarm are those of
 * utils.NotificationUtils; the nap and focus alarms fire AlarmReceiver.
 */
object NotificationUtil {

    const val ACTION_NAP_FINISH = "com.dortabex.sleep.action.NAP_FINISH"
    const val ACTION_CONCENTRATION_FINISH = "com.dortabex.sleep.action.CONCENTRATION_FINISH"

    /**
     * These codes, together with the action, identify each alarm's PendingIntent; cancel matches
     * only when both equal those create used.
     */
    private const val REQ_CODE_NAP = 104
    private const val REQ_CODE_CONCENTRATION = 105

    /**
     * Also used as the request code of showNotification's PendingIntent; posting again with the
     * same id replaces the earlier notification.
     */
    const val NOTIFICATION_ID_NAP = 2
    const val NOTIFICATION_ID_CONCENTRATION = 3

    fun createNotificationChannel(context: Context) = NotificationUtils.createNotificationChannel(context)

    /** The reminder 15 minutes before the stored bedtime. */
    fun createAlarmGoToBed(context: Context) = NotificationUtils.setAlarmBeforeSleep(context)

    fun cancelAlarmGoToBed(context: Context) = NotificationUtils.cancelUpComingAlarmBeforeSleep(context)

    fun createAlarmGetUp(context: Context, triggerAtMillis: Long) =
        NotificationUtils.setAlarmGetUp(context, triggerAtMillis)

    /** Stops a ringing get-up alarm and removes the one set. */
    fun cancelAlarmGetUp(context: Context) = NotificationUtils.cancelAlarmGetUp(context)

    /**
     * RTC_WAKEUP takes wall-clock millis, for example System.currentTimeMillis() + 20 * 60_000 for
     * a nap ending in 20 minutes; set() is inexact, so the broadcast may arrive somewhat late.
     */
    fun createAlarmNap(context: Context, triggerAtMillis: Long) =
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent(context, REQ_CODE_NAP, ACTION_NAP_FINISH))

    fun cancelAlarmNapFinish(context: Context) =
        alarmManager(context).cancel(alarmIntent(context, REQ_CODE_NAP, ACTION_NAP_FINISH))

    fun createAlarmConcentration(context: Context, triggerAtMillis: Long) =
        alarmManager(context).set(
            AlarmManager.RTC_WAKEUP, triggerAtMillis,
            alarmIntent(context, REQ_CODE_CONCENTRATION, ACTION_CONCENTRATION_FINISH)
        )

    fun cancelAlarmConcentration(context: Context) =
        alarmManager(context).cancel(alarmIntent(context, REQ_CODE_CONCENTRATION, ACTION_CONCENTRATION_FINISH))

    /**
     * Posts the notification [id] that opens [activity] with the extra parent = notification, so
     * that back from there returns to the main screen.
     */
    fun showNotification(context: Context, id: Int, channelId: String, activity: Class<*>, title: Int, content: Int) {
        // NEW_TASK lets a non-activity context, such as the one AlarmReceiver passes, start the
        // activity.
        val clickIntent = Intent(context, activity).putExtra("parent", "notification")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // UPDATE_CURRENT replaces the extras of a matching existing PendingIntent; IMMUTABLE stops
        // whoever fires it from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(
            context, id, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later the channel sets sound and importance, so channelId should name a
        // channel made by createNotificationChannel; autoCancel removes the notification once
        // tapped.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(content))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setCategory(Notification.CATEGORY_ALARM)
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }

    private fun alarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun alarmIntent(context: Context, requestCode: Int, action: String) = PendingIntent.getBroadcast(
        context, requestCode, Intent(context, AlarmReceiver::class.java).setAction(action),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
