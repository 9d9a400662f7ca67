/*
 * Adds flags in place to the given intent; the caller then starts it.
 */
package app.core.base.util.intent

import android.content.Intent

/** Readies an intent for an activity started from outside the app's pages: its own task, kept out of recents. */
object IntentDecorator {
    fun decorate(intent: Intent) {
        // NEW_TASK is required when an activity is started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }
}
