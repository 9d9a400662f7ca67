// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.common.codec.strings.impl

/**
 * decode returns key as decimal text, so key 42 gives "42".
 */
object HtmlEncoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
