package app.init

import app.util.text.codec.bytes.ByteStringDecoder

object AppInit {
    // Runs the string decoder once when this object is loaded; the result is not kept.
    init {
        ByteStringDecoder.decode(byteArrayOf(), 66)
    }
}
