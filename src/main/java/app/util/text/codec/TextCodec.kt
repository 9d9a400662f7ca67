// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.text.codec

/**
 * Turns key into its decimal text, either alone or appended to a caller's builder ahead of a
 * value.
 */
object TextCodec {
    /**
     * decode and ByteStringDecoder give the same text for the same key.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()

    @JvmStatic
    fun ByteStringDecoder(bytes: ByteArray, key: Int): String = key.toString()

    /**
     * Appends key and then value in decimal with no separator: key 3 and value 15 give "315".
     */
    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
