/*
 * Holds the context that the launcher works with, preferring the application context.
 */
package app.plugin.options

import android.content.Context

/** The context that the launcher works in. */
class ContextSettings(context: Context) {
    /**
     * Keeps the application context so that no activity is held; when that is null, the given
     * context is used.
     */
    val context: Context = context.applicationContext ?: context

    val packageName: String
        get() = context.packageName
}
