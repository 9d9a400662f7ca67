/*
 * Forwards each call unchanged to the given logger, so the caller picks the logger and the object
 * keeps no state.
 */
package app.ads.sdk.ad.log

import app.log.Logger

/** Writes the ad SDK's log lines through a [Logger]: [i] at info level, [w] at warning level. */
object Analytics {

    @JvmStatic
    fun i(logger: Logger, tag: String, msg: String) = logger.info(tag, msg)

    @JvmStatic
    fun w(logger: Logger, tag: String, msg: String) = logger.warn(tag, msg)
}
