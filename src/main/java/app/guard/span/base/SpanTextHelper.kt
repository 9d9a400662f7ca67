// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.guard.span.base

object SpanTextHelper {
    /**
     * Appends the key's decimal text, then value, so key 7 and "ab" add "7ab"; the bytes are
     * unused.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }

    /**
     * Also writes into the caller's builder, then returns the builder's whole text.
     */
    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
