/*
 * Reports an event by building a parameter map from the event name, putting the name under a
 * decoded key, and passing the map with the shared EventDispatcher to StringHelper.dispatch. The
 * two methods follow the same steps and differ only in the numbers passed to the helpers.
 */
package com.app.common

import android.content.Context
import app.debug.cache.EventDispatcher
import app.base.core.di.component.holder.AppComponentHolder
import app.text.StringHelper
import lib.strings.StringDecoder

object EventReporter {
    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    fun reportEvent(event: String) {
        val paramsLabels = StringHelper.newParams(byteArrayOf(), 6, event)
        paramsLabels.put(StringDecoder.decode(byteArrayOf(), 88), event)
        StringHelper.dispatch(byteArrayOf(), 70, EventDispatcher.instance, paramsLabels)
    }

    fun reportEventSilently(event: String) {
        val paramsLabels = StringHelper.newParams(byteArrayOf(), 161, event)
        paramsLabels.put(StringDecoder.decode(byteArrayOf(), 87), event)
        StringHelper.dispatch(byteArrayOf(), 148, EventDispatcher.instance, paramsLabels)
    }
}
