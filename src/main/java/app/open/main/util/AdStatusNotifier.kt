package app.open.main.util

import app.core.log.AppLogger

/** Logs the ad steps of the pages: what step ([source]) and what happened ([msg]). */
object AdStatusNotifier {
    @JvmStatic
    fun log(source: String, msg: String) {
        AppLogger.tag("AdStatus").info("$source: $msg")
    }
}
