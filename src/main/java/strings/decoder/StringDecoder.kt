// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package strings.decoder

object StringDecoder {
    /**
     * Returns the key in decimal, e.g. "5" for key 5, whatever the bytes.
     */
    @JvmStatic
    fun EncodedStringLookup(bytes: ByteArray, key: Int): String = key.toString()
}
