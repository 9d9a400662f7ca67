package app.config.model

import app.base.lib.core.log.impl.VLog
import codec.text.TextDecoder
import lib.strings.StringDecoder

object ConfigKeys {
    /** The log of the embedded web ads. */
    @JvmStatic
    val keyAHandle: VLog.Scoped = VLog.scoped("keyAHandle")

    init {
        StringDecoder.decode(byteArrayOf(), 148)
        StringDecoder.decode(byteArrayOf(), 153)
        TextDecoder.decode(byteArrayOf(-40, -23), 168)
    }
}
