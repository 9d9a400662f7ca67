package app.core.log

/** The logger of [tag]. */
fun showLog(tag: String): AppLogger.EventLogger = AppLogger.tag(tag)

/** Logs an analytics-style event line under the app's tag. */
fun showEventLog(msg: String) = AppLogger.getLogger().logEvent(msg)
