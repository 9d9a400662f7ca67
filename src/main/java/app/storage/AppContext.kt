/*
 * Exposes the application Context held by AutoSizeInitializer, read again on every access.
 */
package app.storage

import android.content.Context
import app.startup6.AutoSizeInitializer

object AppContext {

    val context: Context
        get() = AutoSizeInitializer.appContext
}
