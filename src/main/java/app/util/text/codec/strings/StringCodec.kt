// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.text.codec.strings

/**
 * decode answers key as decimal text, and a negative key keeps its minus sign.
 */
object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
