package app.manager.install.time

import support.lifecycle.LiveDataObserver

/**
 * Observer for map values that ignores every update.
 */
object MapValueObserver : LiveDataObserver {
    override fun onChanged(value: Any?) {
        // Updates are intentionally ignored
    }
}
