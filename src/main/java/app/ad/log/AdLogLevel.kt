/*
 * Each constant carries its Log priority, so AdLog passes it straight through.
 */
package app.ad.log

import android.util.Log

/** The levels of the ad log, as android.util.Log priorities. */
enum class AdLogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
