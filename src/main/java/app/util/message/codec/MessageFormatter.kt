// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.message.codec

/**
 * Both methods give the same text: key in decimal, then tag as a string ("null" when null), added
 * to builder, whose whole content is answered.
 */
object MessageFormatter {
    @JvmStatic
    fun describeMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    @JvmStatic
    fun formatMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()
}
