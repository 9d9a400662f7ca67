package ad.load.impl

import app.log.Logger
import lib.strings.StringDecoder

internal object EnvelopeAnimationListener : Logger() {
    @JvmField
    var tagName: String = StringDecoder.decode(byteArrayOf(), 18)

    override val tag: String get() = tagName
}
