package app.observer

import androidx.core.util.Consumer
import app.text.StringHelper

class ResultConsumer<T>(val fragment: TaskScenesFragment) : Consumer {
    override fun accept(value: Any?) {
        val result = StringHelper.decodeBoolean(byteArrayOf(), 151, value as Boolean)
        val callback = fragment.pendingCallback
        callback?.invoke(fragment, result)
        fragment.pendingCallback = null
    }
}
