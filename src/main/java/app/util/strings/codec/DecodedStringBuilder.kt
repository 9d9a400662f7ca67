// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.strings.codec

/**
 * start makes a builder that holds prefix. The other two methods append key's decimal text to it,
 * answer its whole content and give the same result.
 */
object DecodedStringBuilder {
    @JvmStatic
    fun start(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun appendDecodedSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
