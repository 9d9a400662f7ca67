package app.sdk.core.kit.log

import app.log.Logger

/** Logs [msg] under [tag] at info level through this logger. */
fun Logger.info(tag: String, msg: String) = info(tag, msg, null)
