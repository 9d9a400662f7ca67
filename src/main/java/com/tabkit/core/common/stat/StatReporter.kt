/*
 * Forwards each event name unchanged to EventLogger.onEvent.
 */
package com.tabkit.core.common.stat

import app.debug.cache.EventLogger

/** Reports the tab kit's statistics events. */
object StatReporter {

    @JvmStatic
    fun report(event: String) {
        EventLogger.onEvent(event)
    }
}
