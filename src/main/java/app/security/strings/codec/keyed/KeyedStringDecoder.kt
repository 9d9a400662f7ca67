// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.security.strings.codec.keyed

/**
 * decode returns key as decimal text, e.g. key 42 gives "42".
 */
object KeyedStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
