package app.debug.cache

/** Sends the app's analytics events; with no analytics service here, they go to [EventLogger]. */
object EventDispatcher {

    @JvmStatic
    fun onEvent(name: String) = EventLogger.onEvent(name)

    /** An event with its parameters. */
    @JvmStatic
    fun dispatchEvent(eventId: String, param: Map<String, *>?) = EventLogger.onEvent(eventId, param)
}
