package app.util.kit.ext.lifecycle.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Lifecycle help for the pages' animations. */
object AnimationFactory {

    /** Lets [observer] follow [lifecycle] (start and stop an animation with the page). */
    @JvmStatic
    fun observeLifecycle(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
