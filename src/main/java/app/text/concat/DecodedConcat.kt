// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.concat

object DecodedConcat {
    /**
     * Key and then value are appended, and the whole text is returned: builder "a", key 1 and
     * value "b" give "a1b".
     */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()
}
