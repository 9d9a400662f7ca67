/*
 * Sends tracking events through the shared EventDispatcher. trackAction sends only a decoded event
 * name. The other methods build a parameter bundle with TrackCalls, put the event id and optional
 * value into it under decoded keys, and then hand the bundle to the dispatcher.
 */
package app.scenes.lib.common

import android.content.Context
import app.debug.cache.EventDispatcher
import app.base.core.di.component.holder.AppComponentHolder
import lib.strings.StringDecoder
import app.util.track.bridge.TrackCalls
import o00ooo.oo0OoOOO.o0oooo

object EventReporter {

    /**
     * Returns the object itself, so callers can reach the singleton through an instance property.
     */
    val instance: EventReporter
        get() = this

    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.applicationContext()
    }

    /**
     * 追踪事件
     */
    fun trackAction() {
        EventDispatcher.instance.onEvent(StringDecoder.decode(byteArrayOf(), 162))
    }

    /**
     * 事件上报ID
     * @param id string
     */
    fun trackEvent(id: String?) {
        // The id is passed to newParams and is also put into the bundle under its own key.
        val bundle = TrackCalls.newParams(byteArrayOf(), 69, id)
        bundle.put(StringDecoder.decode(byteArrayOf(), 158), id)
        TrackCalls.send(byteArrayOf(), 232, EventDispatcher.instance, bundle)
    }

    fun trackEventWithValue(id: String?, value: String?) {
        val bundle = TrackCalls.newParams(byteArrayOf(), 209, value)
        bundle.put(StringDecoder.decode(byteArrayOf(), 51), id)
        bundle.put(StringDecoder.decode(byteArrayOf(), 189), value)
        // Unlike trackEvent, this method hands the bundle over with post instead of send.
        TrackCalls.post(byteArrayOf(), 233, EventDispatcher.instance, bundle)
    }

    fun trackEventWithExtra(
        id: String,
        value: String?,
    ) {
        // Here id is non-null, and both keys come from o0oooo.oOOoOo00 rather than StringDecoder.
        val bundle = TrackCalls.createParams(byteArrayOf(), 35, value)
        bundle.put(o0oooo.oOOoOo00(byteArrayOf(), 253), id)
        bundle.put(o0oooo.oOOoOo00(byteArrayOf(), 65), value)
        TrackCalls.post(byteArrayOf(), 123, EventDispatcher.instance, bundle)
    }
}
