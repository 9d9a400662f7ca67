/*
 * Holds a single Watcher, an enabled flag that starts off, and the key of the check counter.
 */
package app.cache

import app.watch.Watcher

/** The lock-screen news module's state: its settings and whether it is on. */
object LockManager {
    val watcher = Watcher()

    var enabled = false

    /** The stored count of the lock screen's periodic checks (PeriodicCheckCoroutine). */
    const val counterKey = "lock_check_count"
}
