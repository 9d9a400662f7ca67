// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package o00ooo.oo0OoOOO

object o0oooo {
    /**
     * Answers the key as decimal text; the bytes are ignored.
     */
    @JvmStatic
    fun oOOoOo00(bytes: ByteArray, key: Int): String = key.toString()
}
