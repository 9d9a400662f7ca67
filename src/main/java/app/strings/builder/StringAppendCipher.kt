// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.strings.builder

object StringAppendCipher {
    /**
     * Appends key's decimal text, then value, and returns nothing; the caller reads the changed
     * builder afterwards.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        builder.append(key.toString()).append(value)
    }
}
