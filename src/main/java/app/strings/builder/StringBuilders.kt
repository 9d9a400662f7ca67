// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.strings.builder

object StringBuilders {
    /**
     * Appends key's decimal text and returns the builder's whole content, e.g. "id" with key 4
     * gives "id4".
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
