package app.util

import android.content.Context
import android.media.MediaPlayer
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import com.renrador.gbr.App
import com.renrador.gbr.R

object AlarmSoundPlayer {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Alarm and connection sounds are throttled separately, so one kind never blocks the other.
     */
    private var lastAlarmTime: Long = 0
    private var lastConnectionTime: Long = 0
    private var shouldPlay = false

    // Логика захвата WakeLock и запуска вибрации
    private fun wakeAndVibrate() {
        val context = App.instance!!
        // WakeLock – будим экран, если он выключен
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isInteractive) {
            val wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "gbr:notificationLock"
            )
            // The timeout releases the lock by itself after 3 seconds.
            wakeLock.acquire(3000L) // Экран на 3 сек
        }

        // Вибрация – однократно на 500 мс
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun playSound(resName: String, activityContext: Context, isAlarm: Boolean) {
        val currentTime = System.currentTimeMillis()
        shouldPlay = false
        val currentLastTime: Long = if (isAlarm) {
            lastAlarmTime
        } else {
            lastConnectionTime
        }
        // At most one play per kind within 4 s. For example, a connection sound at t plays, one at
        // t+3000 is ignored, and one at t+4001 plays. A stop is never throttled and throttles
        // nothing.
        if (resName == "STOP_PLAY") {
            shouldPlay = true
        } else if (currentTime - currentLastTime > 4000) {
            if (isAlarm) {
                lastAlarmTime = currentTime
            } else {
                lastConnectionTime = currentTime
            }
            shouldPlay = true
        }

        if (shouldPlay) {
            // Any previous sound is released, so only one player exists at a time.
            mediaPlayer?.release()
            mediaPlayer = null

            // Unknown names map to -1: no sound plays, but the screen wake and the vibration still
            // run.
            val resourceId = when (resName) {
                "connection" -> R.raw.connection
                "alarm_sign" -> R.raw.alarm_sign
                "alarm_button" -> R.raw.alarm
                "alarm_cancel" -> R.raw.alarm_cancel
                "alarm_group_cancel" -> R.raw.alarm_group_cancel
                "STOP_PLAY" -> -2
                else -> -1
            }

            // Специальное действие для STOP_PLAY
            if (resourceId == -2) {
                if (mediaPlayer != null) mediaPlayer!!.stop()
            }

            if (resourceId != -1 && resourceId != -2) {
                mediaPlayer = MediaPlayer.create(activityContext, resourceId)
                mediaPlayer!!.setLooping(false)
                mediaPlayer!!.start()
            }

            // Запускаем WakeLock и вибрацию
            wakeAndVibrate()
        }
    }
}
