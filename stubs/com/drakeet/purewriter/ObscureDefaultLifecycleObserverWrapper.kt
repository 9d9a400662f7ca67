package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Stands in for PureWriter's obscure-lifecycle wrapper (com.drakeet.purewriter, not served): wraps an observer
 * and equals it, so that Lifecycle.removeObserver(wrapper) removes the wrapped observer.
 */
class ObscureDefaultLifecycleObserverWrapper(private val observer: DefaultLifecycleObserver) :
    DefaultLifecycleObserver by observer {

    override fun equals(other: Any?): Boolean =
        other === observer || (other is ObscureDefaultLifecycleObserverWrapper && other.observer === observer)

    override fun hashCode(): Int = observer.hashCode()
}
