/*
 * Walks a context and the base contexts it wraps for the first lifecycle owner, and returns the
 * caller's fallback when the chain holds none.
 */
package app.common.ui.lifecycle.session.factory

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** Finds the lifecycle that an animation started from a view follows. */
object AnimationFactory {

    /** The lifecycle owner (activity) behind [context], else [fallback]. */
    @JvmStatic
    fun obtainSession(context: Context, fallback: LifecycleOwner?): LifecycleOwner? {
        var current: Context? = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            // Any context that is not a wrapper ends the walk.
            current = (current as? ContextWrapper)?.baseContext
        }
        return fallback
    }
}
