package com.dortabex.sleep.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import com.dortabex.sleep.data.DataMusic

/**
 * Plays one white noise clip in a loop. The music screen starts it, so playback goes on while the
 * screen is in the background, and binds to it while visible to control it through LocalBinder.
 */
class MusicService : Service() {

    private val binder = LocalBinder()

    private var mediaPlayer: MediaPlayer? = null

    // The track last given to playMusic; stays set while paused so the screen can show it.
    private var music: DataMusic? = null

    private var countDownTimer: CountDownTimer? = null

    inner class LocalBinder : Binder() {

        val isPlaying: Boolean
            get() = mediaPlayer?.isPlaying == true

        val music: DataMusic?
            get() = this@MusicService.music

        /**
         * The same track (by id) resumes where it was paused; another track replaces the player.
         */
        fun playMusic(music: DataMusic) {
            // Compares by id, so a different DataMusic object for the same track still resumes
            // instead of restarting.
            if (mediaPlayer != null && this@MusicService.music?.id == music.id) {
                mediaPlayer?.start()
                return
            }
            // The old player is released before the new one is made, so its resources are freed
            // first.
            mediaPlayer?.release()
            // create returns null if the resource cannot be prepared, and the ?. calls below then
            // do nothing.
            mediaPlayer = MediaPlayer.create(this@MusicService, music.music)
            // Looping means playback never completes by itself. Only pause, the countdown or
            // onDestroy stop it.
            mediaPlayer?.isLooping = true
            mediaPlayer?.start()
            this@MusicService.music = music
        }

        fun pauseMusic() {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
        }

        /**
         * Replaces any running countdown; playback is paused when it runs out.
         */
        fun startCountDown(millis: Long) {
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(millis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}

                // Pauses rather than releases, so a later playMusic with the same track resumes
                // from that point.
                override fun onFinish() {
                    pauseMusic()
                }
            }.start()
        }

        fun cancelCountDown() {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        mediaPlayer?.release()
        // Cleared so binder calls arriving after destroy hit null and do nothing.
        mediaPlayer = null
        super.onDestroy()
    }
}
