/*
 * Shared singleton that replaces the default tag used by info and error.
 */
package app.image

import app.log.BooleanResumeConsumer
import lib.strings.StringDecoder

object DefaultTagLogger : BooleanResumeConsumer() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 100)
}
