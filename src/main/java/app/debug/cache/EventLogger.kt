/*
 * Turns each event into one info line under the Event tag, then hands the name and parameters to
 * EventReporters.
 */
package app.debug.cache

import app.core.log.AppLogger

/** Records the app's analytics events; with no analytics service here, each event goes to the log. */
object EventLogger {
    private const val TAG = "Event"

    @JvmStatic
    val instance: EventLogger
        get() = this

    @JvmStatic
    @JvmOverloads
    fun onEvent(name: String, params: Map<String, *>? = null) {
        // A null or empty map logs the bare name; otherwise the map's text follows the name.
        AppLogger.tag(TAG).info(if (params.isNullOrEmpty()) name else "$name $params")
        app.analytics.core.common.EventReporters.report(name, params)
    }

    @JvmStatic
    fun logEvent(name: String) = onEvent(name)

    @JvmStatic
    fun log(name: String) = onEvent(name)

    /** An event with the one value that tells what was acted on. */
    @JvmStatic
    fun logAction(name: String, value: String?) = onEvent(if (value == null) name else "$name $value")
}
