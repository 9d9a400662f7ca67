/*
 * Two fixed loggers, one for scenes and one for config, each writing info lines through the app
 * logger under its own tag; callers share these two instances.
 */
package app.feature.popup.module.log

import app.core.log.AppLogger

/** The popups' logs: the scenes' and the popup config's. */
class PopupLog private constructor(private val tag: String) {

    fun i(msg: String) = AppLogger.getLogger(tag).info(msg)

    companion object {
        private val sceneLog = PopupLog("PopupScene")
        private val configLog = PopupLog("PopupConfig")

        fun scene(): PopupLog = sceneLog

        fun config(): PopupLog = configLog
    }
}
