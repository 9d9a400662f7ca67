/*
 * Defines the lock-screen session callbacks and a group that forwards each callback to every
 * listener in the order they were added. LockState is a volatile flag holding the last check's
 * result.
 */
package app.cache

/** What the lock screen's session goes through. */
interface Listener {
    fun onStart()
    fun onStop()
    fun onVisibilityChanged(visible: Boolean)
    fun onFinish()
    fun onError(throwable: Throwable)
}

/** Hands each step of the session on to its [listeners]. */
class ListenerGroup : Listener {
    /**
     * Copy-on-write: a listener added or removed during a callback takes effect from the next
     * callback. An exception from one listener stops the rest.
     */
    val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    override fun onStart() = listeners.forEach { it.onStart() }

    override fun onStop() = listeners.forEach { it.onStop() }

    override fun onVisibilityChanged(visible: Boolean) = listeners.forEach { it.onVisibilityChanged(visible) }

    override fun onFinish() = listeners.forEach { it.onFinish() }

    override fun onError(throwable: Throwable) = listeners.forEach { it.onError(throwable) }
}

/** Whether the lock screen's last check let it show. */
class LockState {
    @Volatile
    var value = false

    fun update(value: Boolean) {
        this.value = value
    }
}
