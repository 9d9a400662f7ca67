/*
 * Sends reported errors to AppLog: first a warning with the tag, or a fixed fallback when the tag
 * is null, then the exception at error level.
 */
package app.delegate

import app.lib.shared.core.util.log.AppLog
import codec.text.StringCodec
import crash.report.hooks.ErrorHandler

class ErrorLogger : ErrorHandler {
  override fun onError(
    tag: String?,
    e: Exception?,
  ) {
    AppLog.warn(tag ?: StringCodec.decode(byteArrayOf(), 45))
    AppLog.error(
      e,
      StringCodec.decode(byteArrayOf(), 97)
    )
  }
}
