// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.guard.text.base.codec

object ByteStringCodec {
    /**
     * Returns only the key's decimal text, so 12 gives "12"; the bytes are ignored.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
