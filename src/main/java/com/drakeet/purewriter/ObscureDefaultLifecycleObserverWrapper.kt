/*
 * Adapts an ObscureLifecycleObserver to DefaultLifecycleObserver: each of the six lifecycle
 * callbacks is forwarded unchanged, and equality follows the wrapped observer.
 */
package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.obscure.ObscureLifecycleObserver

/** Registers an [ObscureLifecycleObserver] with a lifecycle; two wrappers of one observer are equal. */
class ObscureDefaultLifecycleObserverWrapper(private val observer: ObscureLifecycleObserver) :
    DefaultLifecycleObserver {
    /**
     * The forwarding adds no state or checks, so the wrapped observer sees exactly the events the
     * lifecycle sends.
     */
    override fun onCreate(owner: LifecycleOwner) = observer.onCreate(owner)
    override fun onStart(owner: LifecycleOwner) = observer.onStart(owner)
    override fun onResume(owner: LifecycleOwner) = observer.onResume(owner)
    override fun onPause(owner: LifecycleOwner) = observer.onPause(owner)
    override fun onStop(owner: LifecycleOwner) = observer.onStop(owner)
    override fun onDestroy(owner: LifecycleOwner) = observer.onDestroy(owner)

    /**
     * Goes by the wrapped observer's own equals, so a fresh wrapper of the same observer counts as
     * the same entry in equality-based collections. hashCode uses the same observer to match.
     */
    override fun equals(other: Any?): Boolean =
        other is ObscureDefaultLifecycleObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
