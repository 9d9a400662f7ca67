/*
 * Lets an observer of a wider type register where an Observer<T> is needed; each value passes
 * through unchanged.
 */
package app.base.core.android.lifecycle.livedata

import androidx.lifecycle.Observer

/** Hands each value of a typed LiveData on to an observer that takes a wider type. */
class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(value: T) {
        observer.onChanged(value)
    }
}
