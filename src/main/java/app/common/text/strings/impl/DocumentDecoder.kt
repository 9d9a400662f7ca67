// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.common.text.strings.impl

/**
 * pdfEncoder appends key's decimal text and then value to the caller's builder, and returns the
 * builder's whole content, including any earlier text.
 */
object DocumentDecoder {
    @JvmStatic
    fun pdfEncoder(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()
}
