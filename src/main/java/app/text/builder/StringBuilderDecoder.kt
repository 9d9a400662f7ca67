// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.builder

/**
 * Each method appends key in decimal. The three that return a String give everything the builder
 * now holds, not just the appended part.
 */
object StringBuilderDecoder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        // Key goes first, then value: key 2 with value "x" adds "2x".
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
