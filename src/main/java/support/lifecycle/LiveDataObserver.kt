package support.lifecycle

import androidx.lifecycle.Observer

/**
 * An [Observer] that takes the value untyped, so one instance can watch a LiveData of any type.
 */
interface LiveDataObserver : Observer<Any?> {
    override fun onChanged(value: Any?)
}
