// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.strings.builder

object MessageDecoder {
    /**
     * Appends key's decimal text, then value, and returns the whole builder: "x", key 3 and value
     * "y" give "x3y".
     */
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()
}
