/*
 * Passes a polled Boolean, run through StringHelper, to the fragment's pending callback, then
 * clears it so later results are dropped.
 */
package app.observer

import androidx.core.util.Consumer
import app.text.StringHelper

class ResultConsumer<T>(val fragment: TaskScenesFragment) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        val result = StringHelper.decodeBoolean(byteArrayOf(), 151, value as Boolean)
        val callback = fragment.pendingCallback
        callback?.invoke(fragment, result)
        fragment.pendingCallback = null
    }
}
