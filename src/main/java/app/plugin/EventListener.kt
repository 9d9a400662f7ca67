/*
 * Declares the two ways an event is passed on, with or without a string map.
 */
package app.plugin

/** Takes the app's events: by type, or by type with parameters. */
interface EventListener {
    fun report(eventType: String)
    fun reportWithParams(eventType: String, params: Map<String, String>)
}
