/*
 * Sends one info line to the app logger under the tag "H".
 */
package app.common.base.tools.log

import app.core.log.AppLogger

/** Writes [msg] to the app's log under the helper tag. */
fun logH(msg: String) {
    AppLogger.tag("H").info(msg)
}
