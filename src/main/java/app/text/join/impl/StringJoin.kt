// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.join.impl

object StringJoin {
    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(key.toString()).append(value).toString()
}
