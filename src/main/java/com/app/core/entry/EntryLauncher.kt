/*
 * Resolves the package's launch intent on each call and keeps no state between calls.
 */
package com.app.core.entry

import android.content.Context
import android.content.Intent

/** Opens the app through its entry (the launcher page), as a tap on the app icon does. */
class EntryLauncher private constructor() {

    /** Starts the entry page; false when the package has none. */
    fun launch(context: Context): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return false
        // NEW_TASK lets a non-Activity context start the page. CLEAR_TOP reuses an existing entry
        // page and finishes the pages above it in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        return true
    }

    companion object {
        @JvmStatic
        val instance: EntryLauncher by lazy { EntryLauncher() }
    }
}
