// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.strings

object ByteScrambler {
    // In-place form: decodes nothing, so the array stays as the caller gave it.
    @JvmStatic
    fun unscramble(bytes: ByteArray, key: Int) {}

    /**
     * Returns key as decimal text whatever bytes holds, e.g. key 5 gives "5".
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
