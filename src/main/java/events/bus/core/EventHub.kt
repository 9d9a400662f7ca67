/*
 * A lazily created singleton that holds subscribers in a CopyOnWriteArraySet. Registering the same
 * object twice keeps one entry, one unregister removes it, and an iteration sees a snapshot that
 * concurrent changes leave untouched.
 */
package events.bus.core

import java.util.concurrent.CopyOnWriteArraySet

/** The lock pages' event hub: the pages registered while they live. */
class EventHub private constructor() {

    val subscribers = CopyOnWriteArraySet<Any>()

    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    companion object {
        private val holder by lazy { EventHub() }

        @JvmStatic
        fun getInstance(): EventHub = holder
    }
}
