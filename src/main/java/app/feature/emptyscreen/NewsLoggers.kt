/*
 * Each call asks AppLogger.forTag for the logger of its fixed tag.
 */
package app.feature.emptyscreen

import app.core.log.AppLogger

/** The news list's loggers: one for list items, one for page states. */
object NewsLoggers {
    fun itemLogger(): AppLogger.EventLogger = AppLogger.forTag("NewsItem")

    fun stateLogger(): AppLogger.EventLogger = AppLogger.forTag("NewsState")
}
