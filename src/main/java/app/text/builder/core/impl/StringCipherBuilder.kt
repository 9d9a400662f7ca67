// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.builder.core.impl

object StringCipherBuilder {
    /**
     * Key is appended as decimal digits, and everything the builder holds is returned, earlier
     * text included.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(key.toString()).toString()
}
