/*
 * Prefixes each message with the caller's tag, so info("init", "ok") logs "init: ok" under AdLoad.
 */
package ad.load.impl

import app.core.log.AppLogger

/** The ad loader's log: each line under the ad tag, with the step ([tag]) that wrote it. */
object AdLog {
    private const val TAG = "AdLoad"

    @JvmStatic
    fun info(tag: String, msg: String) {
        AppLogger.tag(TAG).info("$tag: $msg")
    }
}
