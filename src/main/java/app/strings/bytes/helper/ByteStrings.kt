// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.strings.bytes.helper

/**
 * Both methods return key as decimal text, e.g. key 8 gives "8"; decodeToString leaves out
 * untouched.
 */
object ByteStrings {
    @JvmStatic
    fun ByteStringDecoder(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, out: ByteArray, charset: java.nio.charset.Charset): String = key.toString()
}
