// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.builder

object StringFinisher {
    /**
     * Key is appended in decimal, and the full text is returned: a builder holding "n=" with key 4
     * gives "n=4".
     */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
