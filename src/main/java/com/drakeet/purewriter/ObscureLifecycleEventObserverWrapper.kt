/*
 * Forwards every lifecycle event to the wrapped observer unchanged and compares by that observer's
 * identity.
 */
package com.drakeet.purewriter

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/** Wraps a lifecycle observer; equal to any wrapper of the same [observer], so a new wrapper removes it. */
class ObscureLifecycleEventObserverWrapper(private val observer: LifecycleEventObserver) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = observer.onStateChanged(source, event)

    /**
     * Identity decides, not equals: the wrapper equals the very instance it wraps, or another
     * wrapper of that same instance.
     */
    override fun equals(other: Any?): Boolean =
        other === observer || (other is ObscureLifecycleEventObserverWrapper && other.observer === observer)

    /**
     * Uses the wrapped observer's hash, so it agrees with equals for both kinds of match.
     */
    override fun hashCode(): Int = observer.hashCode()
}
