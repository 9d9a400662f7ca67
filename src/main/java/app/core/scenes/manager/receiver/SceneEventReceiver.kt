/*
 * On each broadcast, picks the event scenes whose actions include the intent's action and pushes
 * each one to DataManager in list order.
 */
package app.core.scenes.manager.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.vellafen.peldenia.manager.scenes.ScenesManager
import java.util.concurrent.atomic.AtomicBoolean

/** Hears the broadcasts of the event scenes and hands each scene that answers one to [DataManager]. */
class SceneEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Runs on the main thread. Several scenes can answer one action, such as
        // ACTION_BATTERY_CHANGED, and each of them is pushed.
        ScenesManager.getInstance().eventScenes.filter { it.answers(intent.action) }
            .forEach { DataManager.getInstance().eventData.onNext(it) }
    }

    companion object {
        /** Set once the receiver is registered (the app registers it once). */
        @JvmField
        val registered = AtomicBoolean(false)
    }
}
