// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.format.strings

/**
 * Appends key's decimal text and then text to builder, and answers the builder's whole content.
 */
fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, text: String): String =
    builder.append(key.toString()).append(text).toString()
