/*
 * Logger singleton whose tag is a decoded string kept in a mutable field.
 */
package ad.load.impl

import app.log.Logger
import lib.strings.StringDecoder

internal object EnvelopeAnimationListener : Logger() {
    @JvmField
    var tagName: String = StringDecoder.decode(byteArrayOf(), 18)

    override fun getTag(): String = tagName
}
