/*
 * Walks inward through each wrapper's base context and returns the first one that is an activity;
 * when it reaches a context that is not a wrapper, the walk ends with null.
 */
package app.ui.common.ext.platform.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity behind this context (unwrapping context wrappers), or null. */
fun Context.baseActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
