// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package lib.strings

/**
 * Every byte-and-key form answers the key's decimal text without reading the bytes, whichever name
 * or nested object a caller uses.
 */
object StringDecoder {
    /**
     * Lets callers write StringDecoder(bytes, key) as if calling a function.
     */
    operator fun invoke(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun ByteStringDecoder(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun EncodedStringLookup(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    /** A text under the app's cipher (a slot name, a server payload): given back as it is, the cipher's key is hidden. */
    @JvmStatic
    fun decode(text: String): String = text

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun lookup(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun lookupEncoded(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * A nested object, so calls spelled StringDecoder.EncodedStringLookup.decode resolve as well.
     */
    object EncodedStringLookup {
        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = key.toString()
    }
}
