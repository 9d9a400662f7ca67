/*
 * Plays a looping background track in a started service that is controlled only through intent
 * actions. The companion helpers send play or stop actions with startService, and onStartCommand
 * switches on the action to create, start, pause or stop one shared MediaPlayer field. The player
 * is built on the first play and set to null on stop or low memory, so the next play builds a
 * fresh one.
 */
package app.bgm

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.core.log.AppLogger
import common.base.media.sound.bgm.R.raw as R
import app.player.PreparedStarter

class BgmService : Service() {

    companion object {
        fun start(act: Context) {
            AppLogger.log("--start--BgmService")
            val intent = Intent(act, BgmService::class.java)
            intent.action = "action_play"
            act.startService(intent)
        }

        /**
         * Stop is also sent with startService, so it only halts playback; nothing here stops the
         * service itself.
         */
        fun stop(act: Context) {
            val intent = Intent(act, BgmService::class.java)
            intent.action = "action_stop"
            act.startService(intent)
        }
    }

    var mediaPlayer: MediaPlayer? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        AppLogger.log("-BgmService-onCreate--")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.log("-BgmService-onStartCommand--")
        // A restarted sticky service can be handed a null intent; that case and an intent with no
        // action are passed straight to the default handling.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId)
        val action: String = intent.action ?: return super.onStartCommand(intent, flags, startId)
        when (action) {
            "action_play" -> {
                try {
                    // If MediaPlayer.create returns null, the !! below throws, and the catch only
                    // prints the message.
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer.create(this, R.weather_bgm)
                        mediaPlayer!!.isLooping = true
                    }
                    mediaPlayer!!.setOnPreparedListener(PreparedStarter(this))
                    mediaPlayer!!.start()
                } catch (e: Exception) {
                    System.out.print(e.message)
                }
            }

            "action_stop" -> {
                if (mediaPlayer != null) {
                    mediaPlayer!!.stop()
                    mediaPlayer = null
                }
            }

            "action_pause" -> {
                // Pause keeps the player, so a later play resumes it instead of building a new
                // one.
                if (mediaPlayer != null) {
                    mediaPlayer!!.pause()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer = null;
        }
    }
}
