package app.debug.cache

/** Sends an analytics event with its parameters (the popup pages' form of [EventDispatcher.dispatchEvent]). */
fun postNote(eventId: String, params: Map<String, *>?) = EventDispatcher.dispatchEvent(eventId, params)
