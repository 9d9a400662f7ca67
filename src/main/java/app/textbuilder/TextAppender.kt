// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.textbuilder

/**
 * The three append methods return nothing. The two build methods append key and return the
 * builder's full text, earlier contents included.
 */
object TextAppender {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?) {
        // StringBuilder writes a null value as the text "null", so key 3 with null adds "3null".
        builder.append(key.toString()).append(value)
    }

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()

    @JvmStatic
    fun buildWithTail(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
