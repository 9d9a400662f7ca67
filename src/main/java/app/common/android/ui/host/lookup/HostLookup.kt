/*
 * Walks a context and the base contexts it wraps until it reaches an activity.
 */
package app.common.android.ui.host.lookup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity that [context] belongs to, unwrapping context wrappers; null when there is none. */
fun findHostActivity(context: Context?): Activity? {
    var current = context
    while (current != null) {
        if (current is Activity) return current
        // Any context that is not a wrapper, such as the application, ends the walk with null.
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
