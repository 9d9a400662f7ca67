/*
 * Forwards listener events to an event logger as single text lines.
 */
package app.props.info

import app.core.log.AppLogger
import app.plugin.EventListener
import app.text.builder.bytes.DecodedAppender
import codec.strings.EncodedStrings

class LogReporter : EventListener {
    override fun report(eventType: String) {
        logger.log(EncodedStrings.decode(byteArrayOf(), 68) + eventType)
    }

    /**
     * Fetched anew on every access rather than stored.
     */
    val logger: AppLogger.EventLogger
        get() = AppLogger.eventLogger(EncodedStrings.decode(byteArrayOf(), 184))

    override fun reportWithParams(eventType: String, params: Map<String, String>) {
        val eventLogger = logger
        val builder = StringBuilder()
        DecodedAppender.append(byteArrayOf(), 221, builder, eventType)
        // Message is the appended event type, a separator, the params map's toString, then ']'.
        eventLogger.log(builder.append(EncodedStrings.decode(byteArrayOf(), 153)).append(params).append(']').toString())
    }
}
