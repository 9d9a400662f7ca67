/*
 * Forwards every entry point to EventLogger.onEvent, so all of them end in the same log line and
 * event report; the many names are aliases that callers reach through the object, its instance or
 * DEFAULT.
 */
package app.debug.cache

/** Sends the app's analytics events; with no analytics service here, they go to [EventLogger]. */
object EventDispatcher {

    /** The dispatcher itself, for the callers that reach it through an instance. */
    @JvmStatic
    val instance: EventDispatcher
        get() = this

    /** The same, under the name the storage-access page passes. */
    @JvmStatic
    val DEFAULT: EventDispatcher
        get() = this

    @JvmStatic
    fun onEvent(name: String) = EventLogger.onEvent(name)

    /** Whether the app runs in its plain form (started as a tool): the award texts then go without their suffix. */
    @JvmStatic
    fun isCompactMode(): Boolean = AppProxy.isStarted()

    /** Records that [name] happened (an ad showed, was clicked...). */
    @JvmStatic
    fun track(name: String) = EventLogger.onEvent(name)

    /** An event with its parameters. */
    @JvmStatic
    fun dispatch(name: String) = EventLogger.onEvent(name)

    /**
     * Goes through dispatchEvent, so the param map reaches the logger; the one-argument dispatch
     * passes none.
     */
    @JvmStatic
    fun dispatch(name: String, param: Map<String, *>?) = dispatchEvent(name, param)

    @JvmStatic
    fun dispatchEvent(eventId: String, param: Map<String, *>?) = EventLogger.onEvent(eventId, param)

    /**
     * An alias of dispatchEvent for callers that use this name.
     */
    @JvmStatic
    fun onEventWithParams(eventId: String, param: Map<String, *>?) = dispatchEvent(eventId, param)

    @JvmStatic
    fun onEventWithParam(eventId: String, param: Map<String, *>?) = dispatchEvent(eventId, param)
}
