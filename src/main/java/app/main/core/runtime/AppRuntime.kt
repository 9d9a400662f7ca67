/*
 * Returns getApplicationContext() on every call and keeps no state of its own.
 */
package app.main.core.runtime

import android.content.Context
import app.context.getApplicationContext

/** The running application's context. */
object AppRuntime {
    fun current(): Context = getApplicationContext()
}
