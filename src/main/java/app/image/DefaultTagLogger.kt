package app.image

import app.log.BooleanResumeConsumer
import codec.strings.StringDecoder

object DefaultTagLogger : BooleanResumeConsumer() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 100)
}
