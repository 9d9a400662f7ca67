// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.message.build

/**
 * Both methods append key's decimal text and then tag's string form ("null" for null), and answer
 * the builder's whole content.
 */
object MessageBuilder {
    @JvmStatic
    fun concatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    @JvmStatic
    fun formatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()
}
