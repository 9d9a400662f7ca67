// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package codec.text

object TextDecoder {
    /**
     * Returns key's decimal text, for example "42" for 42; bytes is unused.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
