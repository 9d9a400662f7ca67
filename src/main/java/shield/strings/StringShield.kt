// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package shield.strings

object StringShield {
    /**
     * Returns the key in decimal, so key 7 gives "7".
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
