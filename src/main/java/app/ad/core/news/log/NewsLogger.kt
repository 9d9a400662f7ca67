/*
 * getInstance asks AppLogger for the logger tagged NewsLogger on every call.
 */
package app.ad.core.news.log

import app.core.log.AppLogger

/** The news pages' log. */
class NewsLogger {
    companion object {
        fun getInstance(): AppLogger.EventLogger = AppLogger.withTag("NewsLogger")
    }
}
