/*
 * Holds one value and calls its observers, in the order they were added, whenever an assignment
 * changes it by equals.
 */
package app.base.lib.common.util.observe

import java.util.concurrent.CopyOnWriteArrayList

/** A value that tells its observers when it changes. */
class ObservableValue<T>(initial: T) {

    private val observers = CopyOnWriteArrayList<(T) -> Unit>()

    @Volatile
    var value: T = initial
        set(newValue) {
            // Assigning an equal value still stores it but notifies no one.
            val changed = field != newValue
            field = newValue
            if (changed) observers.forEach { it(newValue) }
        }

    /** Adds [observer] and tells it the current value. */
    fun observe(observer: (T) -> Unit) {
        observers.add(observer)
        observer(value)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }
}
