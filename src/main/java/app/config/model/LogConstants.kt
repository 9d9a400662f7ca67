/*
 * A singleton whose initializer runs four string decodes once, on first access to the object, and
 * keeps none of the results.
 */
package app.config.model

import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup

object LogConstants {
    init {
        EncodedStringLookup.decode(byteArrayOf(78), 47)
        EncodedStringLookup.decode(byteArrayOf(12), 110)
        EncodedStringLookup.decode(byteArrayOf(-26), 133)
        ByteStringDecoder.decode(byteArrayOf(), 33)
    }
}
