// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package guard.strings

object NativeStringGuard {
    /**
     * Answers the key in decimal, so key 5 gives "5"; bytes unused.
     */
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = key.toString()
}
