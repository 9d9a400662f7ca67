package app.init

import app.core.codec.impl.internal.ByteStringDecoder

object AppInit {
    // Runs the string decoder once when this object is loaded; the result is not kept.
    init {
        ByteStringDecoder.decode(byteArrayOf(), 66)
    }
}
