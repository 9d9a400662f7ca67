package o00ooo.ooooO0oO.o0oooo

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** androidx's LocalBroadcastManager under the made-up names its callers use: [o0oooo] gets it, [ooooOO] sends. */
class o0oooo private constructor(private val manager: LocalBroadcastManager) {

    fun ooooOO(intent: Intent): Boolean = manager.sendBroadcast(intent)

    companion object {
        @JvmStatic
        fun o0oooo(context: Context) = o0oooo(LocalBroadcastManager.getInstance(context))
    }
}
