// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package putCall.logDebug.putCall.ResourceStringDecoder

object StringDecoder {
    /**
     * Answers key.toString(), so equal keys always give equal text; the bytes are unused.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
