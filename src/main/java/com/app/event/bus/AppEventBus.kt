/*
 * One lazily made wrapper around EventBus.getDefault(). post hands events on, and delivery follows
 * each subscriber's thread mode.
 */
package com.app.event.bus

import org.greenrobot.eventbus.EventBus

/** The app's event bus (EventBus's default bus). */
class AppEventBus private constructor(private val bus: EventBus) {

    fun post(event: Any) {
        bus.post(event)
    }

    companion object {
        private val holder by lazy { AppEventBus(EventBus.getDefault()) }

        @JvmStatic
        fun getInstance(): AppEventBus = holder
    }
}
