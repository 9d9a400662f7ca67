package app.config.model

import codec.text.TextDecoder
import lib.strings.StringDecoder

object ConfigKeys {
    init {
        StringDecoder.decode(byteArrayOf(), 148)
        StringDecoder.decode(byteArrayOf(), 153)
        TextDecoder.decode(byteArrayOf(-40, -23), 168)
    }
}
