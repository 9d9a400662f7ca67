/*
 * Keeps process-wide lock screen state: the last close time and the show-again choice, which
 * updateTimestamp writes together, and a listener list that dispatch walks for each screen
 * broadcast, in the order the listeners were added.
 */
package app.cache

/** When the lock screens were last closed by the user, and whether they asked to see them again. */
object LockScreenManager {

    /**
     * Volatile, so a thread reading closedAt sees the latest write from updateTimestamp.
     */
    @Volatile
    var closedAt = 0L
        private set

    @Volatile
    var showAgain = true
        private set

    @JvmStatic
    fun updateTimestamp(showAgain: Boolean) {
        closedAt = System.currentTimeMillis()
        this.showAgain = showAgain
    }

    /** Told of the screen broadcasts that the lock screens receive. */
    interface ScreenEventListener {
        fun onReceive(context: android.content.Context, intent: android.content.Intent)
    }

    /**
     * Copy-on-write: dispatch walks a snapshot, so a listener added during a broadcast does not
     * hear that broadcast.
     */
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<ScreenEventListener>()

    @JvmStatic
    fun addEventListener(listener: ScreenEventListener) {
        // A listener already in the list is not added again, so it hears each broadcast once.
        listeners.addIfAbsent(listener)
    }

    /** Hands a screen broadcast to the listeners. */
    @JvmStatic
    fun dispatch(context: android.content.Context, intent: android.content.Intent) {
        listeners.forEach { it.onReceive(context, intent) }
    }
}
