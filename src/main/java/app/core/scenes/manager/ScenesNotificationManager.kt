/*
 * setEnabled either cancels the notification with id 1001, or builds and posts an ongoing one
 * under that same id. Repeated calls therefore replace the notification rather than stack copies.
 * The instance is a lazily built singleton.
 */
package app.core.scenes.manager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.context.AppContext
import app.notify.NotificationChannels
import app.receiver.TaskReceiver
import com.aimandroidfnl.dmkctsbanana.R

/**
 * The scenes' resident notification: shown on the channel that [NotificationChannels] creates while the
 * scenes are enabled; tapping it asks [TaskReceiver] to bring the app to the front.
 */
class ScenesNotificationManager private constructor() {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        val context = AppContext.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!enabled) {
            // Cancelling an id that is not showing does nothing.
            manager.cancel(NOTIFICATION_ID)
            return
        }
        // hashCode() only forces NotificationChannels to load, and its result is unused. On
        // Android 8 and later a notification posted to a channel that does not exist is not shown.
        NotificationChannels.hashCode() // creates the channel once
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. The explicit class limits
        // the broadcast to TaskReceiver.
        val tap = PendingIntent.getBroadcast(
            context, 0, Intent(TaskReceiver.bringToFrontAction).setClass(context, TaskReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // the channel's id as NotificationChannels names it
        val notification = NotificationCompat.Builder(context, ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 191))
            .setSmallIcon(R.drawable.ic_scenes_notification)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setOngoing(true)
            .setContentIntent(tap)
            .build()
        // Posting again under the same id replaces the previous notification.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * The same id serves both the post and the cancel.
         */
        const val NOTIFICATION_ID = 1001

        @JvmStatic
        val instance: ScenesNotificationManager by lazy { ScenesNotificationManager() }
    }
}
