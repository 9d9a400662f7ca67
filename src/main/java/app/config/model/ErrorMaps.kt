/*
 * Holds a default error code of zero and builds one-entry maps whose key comes from StringCipher.
 * Its decoder calls run once, when the object loads.
 */
package app.config.model

import lib.strings.StringDecoder
import strings.cipher.StringCipher

object ErrorMaps {
    @JvmField
    val DEFAULT_CODE = 0

    init {
        // Results are discarded; the calls run once when the class is loaded.
        StringCipher.decrypt(byteArrayOf(), 157)
        StringDecoder.decode(byteArrayOf(), 191)
        StringDecoder.decode(byteArrayOf(), 107)
        StringCipher.decrypt(byteArrayOf(), 252)
        StringDecoder.decode(byteArrayOf(), 89)
        StringDecoder.decode(byteArrayOf(), 184)
        StringCipher.decrypt(byteArrayOf(), 254)
    }

    /**
     * Returns an immutable single-pair map, and the key is recomputed on every call.
     */
    @JvmStatic
    fun singleEntryMap(value: String): Map<String, String> {
        return mapOf(StringCipher.decrypt(byteArrayOf(), 238) to value)
    }
}
