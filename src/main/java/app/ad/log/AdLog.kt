/*
 * Folds the caller's tag into the message so every ad line shares the one tag Ad: log(WARN,
 * "Banner", "timeout") writes "Banner timeout" at Log.WARN.
 */
package app.ad.log

import app.core.log.AppLogger

/** The ad views' log: each line at its level, under the ad tag, with the part ([tag]) that wrote it. */
object AdLog {
    private const val TAG = "Ad"

    @JvmStatic
    fun log(level: AdLogLevel, tag: String, msg: String) {
        AppLogger.write(level.priority, TAG, "$tag $msg")
    }
}
