/*
 * Keeps distinct listeners and hands each one to a caller's action.
 */
package app.platform.runtime.lifecycle.listeners

import androidx.core.util.Consumer
import java.util.concurrent.CopyOnWriteArrayList

// Listeners kept for the monitor; notifyListeners hands each one to the given action.
class ListenerSet<T> {
    private val listeners = CopyOnWriteArrayList<Any?>()

    fun addListener(listener: Any?) {
        // Equal listeners are kept only once, and null can be added once too.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun notifyListeners(action: Consumer<Any?>) {
        // Walks a snapshot of the list, so a listener added during a round is first reached in the
        // next one.
        listeners.forEach { action.accept(it) }
    }
}
