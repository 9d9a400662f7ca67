/*
 * Has an empty onReceive, so a subclass can call super.onReceive at no cost; both arguments may be
 * null.
 */
package compat.broadcast.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver whose subclasses call up to [onReceive]; it does nothing itself. */
open class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
