package app.base.common.util.log.ext

import app.core.log.AppLogger

/** The debug logger under this text as its tag. */
fun String.loggerD(): AppLogger.EventLogger = AppLogger.forTag(this)
