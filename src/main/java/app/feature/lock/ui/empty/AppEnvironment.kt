/*
 * Both getters return the EventLogger object itself, so the popups' events all go to the same log.
 */
package app.feature.lock.ui.empty

import app.debug.cache.EventLogger

/** Where the lock screens' popups record their events. */
object AppEnvironment {

    @JvmStatic
    fun getLogger(): EventLogger = EventLogger

    @JvmStatic
    fun getKeyAHandleInstance(): EventLogger = EventLogger
}
