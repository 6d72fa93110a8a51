/*
 * Robolectric tests of the app's alarm notifications: the bedtime reminder that
 * ViewModelSettings.sleepAlarm schedules and SleepAlarmReceiver fires, and the get-up, nap and
 * concentration alarms from NotificationUtil. No alarm goes off by itself here. So each test takes
 * the saved intent from a scheduled PendingIntent via the AlarmManager shadow and hands it to the
 * receiver or service. It then reads the posted notification's tap intent through opened().
 */
package com.dortabex.sleep.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.media.RingtoneManager
import com.dortabex.sleep.activity.ActivityConcentration
import com.dortabex.sleep.activity.ActivityNap
import com.dortabex.sleep.activity.ActivitySleep
import com.dortabex.sleep.activity.NavigationActivity
import com.dortabex.sleep.utils.GetUpAlarmService
import com.dortabex.sleep.utils.NotificationUtils
import com.dortabex.sleep.utils.SleepAlarmReceiver
import com.dortabex.sleep.viewModel.ViewModelSettings
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NotificationUtilTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * nextScheduledAlarm removes the alarm it returns from this shadow's list, while
     * peekNextScheduledAlarm leaves it there. The emptiness checks depend on which one each step
     * uses.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** What the notification [id] opens when tapped. */
    private fun opened(id: Int): Intent =
        shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id).contentIntent).savedIntent

    @Test
    fun bedtimeReminderComes15MinutesEarly_firesDaily_andTheSettingTurnsItOff() {
        // Bedtime 15 minutes away: the reminder is due now, so firing it here is as on a device.
        val bedtime = Calendar.getInstance().apply {
            // Seconds and milliseconds are zeroed because only hour and minute are stored. At
            // 22:40:37, bedtime becomes 22:55:00 and the reminder is expected at 22:40:00, 900000
            // ms earlier.
            add(Calendar.MINUTE, 15)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        MMKV.defaultMMKV().encode("key_sleep_hour", bedtime[Calendar.HOUR_OF_DAY])
        MMKV.defaultMMKV().encode("key_sleep_minute", bedtime[Calendar.MINUTE])
        MMKV.defaultMMKV().encode("key_habit_info_set", true)
        val settings = ViewModelSettings(app)

        settings.sleepAlarm = true
        val reminder = alarms.nextScheduledAlarm!!
        assertEquals(bedtime.timeInMillis - 15 * 60_000, reminder.triggerAtMs)

        // Called directly with the wrapped intent, as AlarmManager would deliver it when the alarm
        // fires.
        SleepAlarmReceiver().onReceive(app, shadowOf(reminder.operation).savedIntent)
        assertEquals(NavigationActivity::class.java.name, opened(NotificationUtils.NOTIFICATION_ID_BEFORE_SLEEP).component!!.className)
        // The next reminder must come exactly one day (86400000 ms) after the one just fired. That
        // one was already removed by nextScheduledAlarm, so this peek sees only the new alarm.
        assertEquals(reminder.triggerAtMs + 24 * 3600_000, alarms.peekNextScheduledAlarm()!!.triggerAtMs)

        settings.sleepAlarm = false
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun getUpNapAndFocusAlarmsOpenTheirScreenFromTheNotification() {
        val at = System.currentTimeMillis() + 60_000
        NotificationUtil.createAlarmGetUp(app, at)
        val getUp = alarms.peekNextScheduledAlarm()!!
        assertEquals(at, getUp.triggerAtMs)
        // ShadowMediaPlayer refuses a data source that has no MediaInfo registered, so the default
        // alarm ringtone URI is registered before the service starts.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
            ShadowMediaPlayer.MediaInfo()
        )
        val ringing = Robolectric.buildService(GetUpAlarmService::class.java, shadowOf(getUp.operation).savedIntent)
            .create().startCommand(0, 1)
        NotificationUtil.cancelAlarmGetUp(app)
        // The next service start queued on the application, expected to follow the cancel, is
        // delivered to the running service as start id 2. The service must then have stopped
        // itself.
        ringing.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertTrue(shadowOf(ringing.get()).isStoppedBySelf)

        NotificationUtil.createAlarmNap(app, at)
        AlarmReceiver().onReceive(app, shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent)
        NotificationUtil.cancelAlarmNapFinish(app)
        NotificationUtil.createAlarmConcentration(app, at)
        AlarmReceiver().onReceive(app, shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent)
        NotificationUtil.cancelAlarmConcentration(app)
        // The peeks left every alarm scheduled, so the list is empty only if each cancel call
        // removed its own alarm.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        for ((id, screen) in listOf(
            NotificationUtils.NOTIFICATION_ID_GET_UP to ActivitySleep::class.java,
            NotificationUtil.NOTIFICATION_ID_NAP to ActivityNap::class.java,
            NotificationUtil.NOTIFICATION_ID_CONCENTRATION to ActivityConcentration::class.java
        )) {
            assertEquals(screen.name, opened(id).component!!.className)
            assertEquals("notification", opened(id).getStringExtra("parent"))
        }
    }
}
