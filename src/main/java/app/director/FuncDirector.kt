package app.director

import android.content.Context
import android.content.Intent

/**
 * The app's answers to what the launcher hands over: a link that opened the app, and the check
 * run after start-up. Each returns 0 when it acted, another value when it had nothing to do.
 */
interface FuncDirector {

    /** Opens the page for the link in [data] (its data uri). */
    fun handleDeepLink(context: Context, data: Intent?): Int

    /** Runs the checks due once the app has started. */
    fun scheduleStartupCheck(context: Context, intent: Intent?): Int
}
