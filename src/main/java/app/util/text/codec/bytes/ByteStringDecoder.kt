// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.text.codec.bytes

/**
 * Every method here, the invoke operator included, answers key as decimal text, so
 * ByteStringDecoder(bytes, 7) and decrypt(bytes, 7) both give "7".
 */
object ByteStringDecoder {
    operator fun invoke(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * The four-argument decode answers the same text as the two-argument ones.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, source: ByteArray, charset: java.nio.charset.Charset): String = key.toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun stringDecode(bytes: ByteArray, key: Int): String = key.toString()
}
