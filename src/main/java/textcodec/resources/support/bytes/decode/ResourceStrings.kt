// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package textcodec.resources.support.bytes.decode

object ResourceStrings {
    /**
     * Returns the key in decimal, so key 30 gives "30".
     */
    @JvmStatic
    fun ResourceStringDecoder(bytes: ByteArray, key: Int): String = key.toString()
}
