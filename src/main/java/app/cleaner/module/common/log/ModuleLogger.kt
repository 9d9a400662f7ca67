package app.cleaner.module.common.log

import app.log.Logger

/** The cleanup module's log. */
object ModuleLogger : Logger()
