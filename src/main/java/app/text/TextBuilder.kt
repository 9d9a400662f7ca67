// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text

/**
 * Key is appended in decimal, then value, so key 5 with value 30 adds "530".
 */
object TextBuilder {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) {
        builder.append(key.toString()).append(value)
    }
}
