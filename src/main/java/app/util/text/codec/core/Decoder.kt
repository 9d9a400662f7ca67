// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.text.codec.core

/**
 * courseTitle1 answers key as decimal text; for example, 42 gives "42".
 */
object Decoder {
    @JvmStatic
    fun courseTitle1(bytes: ByteArray, key: Int): String = key.toString()
}
