// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package codec.text

object StringCodec {
    /**
     * Gives the same result as decode: key's decimal text.
     */
    @JvmStatic
    fun EncodedStringLookup(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * Key 7 returns "7" whatever bytes holds; bytes is never read.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    // The form that also names the output bytes and their charset
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: java.nio.charset.Charset): String = key.toString()
}
