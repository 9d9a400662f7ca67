/*
 * Keeps one lazily created instance whose report forwards each event name unchanged to
 * EventDispatcher.onEvent.
 */
package report

import app.debug.cache.EventDispatcher

/** Reports the app's events through its event dispatcher. */
class ReportManager private constructor() {

    fun report(event: String) = EventDispatcher.onEvent(event)

    companion object {
        private val holder by lazy { ReportManager() }

        @JvmStatic
        fun getInstance(): ReportManager = holder
    }
}
