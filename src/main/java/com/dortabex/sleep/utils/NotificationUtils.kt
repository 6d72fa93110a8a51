/*
 * Registers the app's three notification channels, opens the system notification settings, and
 * schedules or cancels two AlarmManager alarms: a bedtime-reminder broadcast to SleepAlarmReceiver
 * and a get-up start of GetUpAlarmService. Each alarm is identified by its request code and target
 * intent, so a set and its cancel must build matching PendingIntents. The reminder goes off 15
 * minutes before the bedtime stored in CustomSharedPreferences, and SleepAlarmReceiver calls
 * setAlarmBeforeSleep with setNext to chain the next day's reminder. Channels must be created
 * before notifications are posted on Android 8 and later.
 */
package com.dortabex.sleep.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.dortabex.sleep.R

import java.util.Calendar

object NotificationUtils {


    /**
     * The four request codes differ, so no PendingIntent built here or in SleepAlarmReceiver
     * overwrites another.
     */
    private const val REQ_CODE_BEFORE_SLEEP = 100
    private const val REQ_CODE_GET_UP = 101
    const val REQ_CODE_SLEEP_NOTIFICATION = 102
    const val REQ_CODE_GET_UP_NOTIFICATION = 103


    /**
     * Channel IDs are what the system keys channels on; changing one creates a new channel rather
     * than renaming the old one.
     */
    const val SLEEP_CHANNEL_ID = "Sleep"

    const val GET_UP_CHANNEL_ID = "Get Up"
    const val PLAY_MUSIC_CHANNEL_ID = "Play Music"

    const val NOTIFICATION_ID_BEFORE_SLEEP = 0
    const val NOTIFICATION_ID_GET_UP = 1


    /**
     * @param context 上下文
     * 创建 Notification Channel
     */
    fun createNotificationChannel(context: Context) {
        // Below Android 8 (API 26) nothing happens. Repeating the call with the same IDs updates
        // only name and description and keeps the user's importance setting.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建Sleep
            val sleepChannel = NotificationChannel(SLEEP_CHANNEL_ID,
                context.getString(R.string.sleep_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            sleepChannel.description = context.getString(R.string.sleep_channel_description)

            // 创建Get Up
            val getUpChannel = NotificationChannel(GET_UP_CHANNEL_ID,
                context.getString(R.string.get_up_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            getUpChannel.description = context.getString(R.string.get_up_channel_description)

            // 创建Music
            val playMusicChannel = NotificationChannel(PLAY_MUSIC_CHANNEL_ID,
                context.getString(R.string.play_music_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            playMusicChannel.description = context.getString(R.string.play_music_channel_description)

            // 注册
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannels(listOf(sleepChannel, getUpChannel, playMusicChannel))
        }
    }
    /**
     * @param context 上下文
     * 判断当前通知权限是否已经开启
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * @param activity Activity
     * 跳转到App的通知设置页面
     */
    fun goToAppSetting(activity: Activity) {
        // If the notification settings screen cannot be opened, the catch falls back to the app
        // details screen that is also used below Android 8.
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                }
                activity.startActivity(intent)
            } else {
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${activity.packageName}")))
            }
        } catch (e: Exception) {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")))
        }
    }

    /**
     * @param context 上下文
     * @param setNext 是否设置为今天操作设置下一次周期
     * 设置提前15分钟睡觉通知
     */
    fun setAlarmBeforeSleep(context: Context, setNext: Boolean = false) {
        if (CustomSharedPreferences.getInstance().getBooleanValue("key_habit_info_set")) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, SleepAlarmReceiver::class.java)
            // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, and set
            // replaces any alarm registered with it, so only one reminder is pending.
            val pendingIntent = PendingIntent.getBroadcast(context, REQ_CODE_BEFORE_SLEEP, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val sleepAfterThisAlarmHour = CustomSharedPreferences.getInstance().getIntValue("key_sleep_hour", 21)
            val sleepAfterThisAlarmMinute = CustomSharedPreferences.getInstance().getIntValue("key_sleep_minute", 0)
            // Bedtime today (for the next one, the day of the bedtime now 15 minutes away), defaulting
            // to 21:00 when nothing is stored.
            val calendar = Calendar.getInstance().apply {
                // Without this, a 23:50 firing for a 00:05 bedtime would pick 00:05 of the same
                // day, and after the 24-hour push and the 15-minute lead the next alarm would be
                // 23:50 today, which is now.
                if (setNext) add(Calendar.MINUTE, 15)
                set(Calendar.HOUR_OF_DAY, sleepAfterThisAlarmHour)
                set(Calendar.MINUTE, sleepAfterThisAlarmMinute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // 如果当前时间已过提醒时间，或者外层要求设置下一次周期，则顺延一天
            if (System.currentTimeMillis() > calendar.timeInMillis || setNext) {
                // Bedtime 22:00: at 13:00 the trigger is 21:45 today, and at 23:00 it is 21:45
                // tomorrow. At 21:50 the bedtime has not passed, so the trigger is 21:45 today,
                // already behind now, and AlarmManager fires it at once.
                calendar.add(Calendar.HOUR_OF_DAY, 24)
            }
            calendar.add(Calendar.MINUTE, -15)
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * Request code and intent equal those in setAlarmBeforeSleep, which is how cancel finds the
     * registered alarm.
     */
    fun cancelUpComingAlarmBeforeSleep(context: Context) {
        val intent = Intent(context, SleepAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, REQ_CODE_BEFORE_SLEEP, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * triggerAtMillis is epoch wall-clock time under RTC_WAKEUP; a new call replaces any pending
     * get-up alarm.
     */
    fun setAlarmGetUp(context: Context, triggerAtMillis: Long) {
        val intent = Intent(context, GetUpAlarmService::class.java)
        val pendingIntent = PendingIntent.getService(context, REQ_CODE_GET_UP, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
    }

    /**
     * 取消Alarm GetUp闹钟
     *
     */
    fun cancelAlarmGetUp(context: Context) {
        val stopAlarmIntent = Intent(context, GetUpAlarmService::class.java)
        // The service is started immediately with keyStatus set to statusStopAlarm, whether or not
        // a get-up alarm is pending.
        stopAlarmIntent.putExtra("keyStatus", "statusStopAlarm")
        context.startService(stopAlarmIntent)
        try {
            // Extras are not part of PendingIntent matching, so this bare intent still matches the
            // one from setAlarmGetUp.
            val intent = Intent(context, GetUpAlarmService::class.java)
            val pendingIntent = PendingIntent.getService(context, REQ_CODE_GET_UP, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
