/*
 * Two overloads let senders skip the map when an event has no parameters.
 */
package app.analytics.core.api

/** Takes the app's analytics events. */
interface EventListener {
    fun reportEvent(eventName: String)
    fun reportEvent(eventName: String, params: Map<String, String>)
}
