/*
 * Wraps one screen-off broadcast receiver: register clears pending and registers it on the
 * application context, unregister removes it, and each screen-off action received is passed to the
 * callback.
 */
package app.cancel.registry

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import app.base.core.di.component.holder.baseAppComponent

/** Tells [callback] when the screen goes off, with the broadcast's action. */
class ScreenStateLogTask(private val callback: Consumer<String>) : AbstractLogTask() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast without an intent or an action is ignored.
            val action = intent?.action ?: return
            if (action == Intent.ACTION_SCREEN_OFF) {
                callback.accept(action)
            }
        }
    }

    override fun register() {
        pending.set(false)
        // Registered on the application context rather than a page, and not exported, so only
        // system or own-app broadcasts reach it; screen-off is sent by the system.
        ContextCompat.registerReceiver(
            baseAppComponent.application(),
            receiver,
            IntentFilter(Intent.ACTION_SCREEN_OFF),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun unregister() {
        // Unregistering twice, or before register, raises IllegalArgumentException, which is
        // swallowed, so unregister can be called at any time.
        try {
            baseAppComponent.application().unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}
