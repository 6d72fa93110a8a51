package com.dortabex.sleep.utils

import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.IBinder

import com.dortabex.sleep.R
import com.dortabex.sleep.activity.ActivitySleep
import com.dortabex.sleep.notification.NotificationUtil

/**
 * The get-up alarm set by NotificationUtils.setAlarmGetUp: it plays the alarm sound in a loop and
 * posts the notification that opens the sleep screen. Started with the extra keyStatus =
 * statusStopAlarm (NotificationUtils.cancelAlarmGetUp) it stops the sound.
 */
class GetUpAlarmService : Service() {

    private var mediaPlayer: MediaPlayer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A stop request only ends the service; onDestroy then releases the player, and that is
        // what silences the looping sound.
        if (intent?.getStringExtra("keyStatus") == "statusStopAlarm") {
            stopSelf()
        } else if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                setDataSource(this@GetUpAlarmService, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                isLooping = true
                prepare()
                start()
            }
            NotificationUtil.showNotification(
                this, NotificationUtils.NOTIFICATION_ID_GET_UP, NotificationUtils.GET_UP_CHANNEL_ID,
                ActivitySleep::class.java, R.string.notification_get_up_title, R.string.notification_get_up_content
            )
        }
        // If the process is killed, the system does not restart the service, so the alarm does not
        // start ringing again by itself.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
