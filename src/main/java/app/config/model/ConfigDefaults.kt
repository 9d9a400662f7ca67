package app.config.model

import com.security.strings.codec.impl.StringDecoder

object ConfigDefaults {
    init {
        StringDecoder.decode(byteArrayOf(), 20)
        StringDecoder.decode(byteArrayOf(), 38)
    }
}
