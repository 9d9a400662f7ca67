/*
 * Starts an activity from any context by adding the flag that a non-activity start needs.
 */
package app.plugin.options

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts an activity from any context (a new task when the context is not an activity). */
object ActivityLauncher {

    @JvmStatic
    fun start(context: Context, intent: Intent) {
        // Without this flag, starting from an application or service context throws; note that it
        // changes the caller's own intent.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
