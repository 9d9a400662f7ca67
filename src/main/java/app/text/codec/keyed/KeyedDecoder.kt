// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.text.codec.keyed

object KeyedDecoder {
    /**
     * Key comes back as decimal text, so key 15 gives "15".
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
