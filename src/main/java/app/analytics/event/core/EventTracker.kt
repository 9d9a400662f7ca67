/*
 * Three entry points, all passed straight to EventLogger: trackEvent is track under another name,
 * and onEvent sends the name with no params.
 */
package app.analytics.event.core

import app.debug.cache.EventLogger

/** Tracks events with their parameters, through [EventLogger]. */
object EventTracker {
    @JvmStatic
    fun onEvent(name: String) = EventLogger.onEvent(name)

    @JvmStatic
    fun track(name: String, params: Map<String, *>?) = EventLogger.onEvent(name, params)

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, *>?) = track(name, params)
}
