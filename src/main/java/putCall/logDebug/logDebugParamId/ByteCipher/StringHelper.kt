// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package putCall.logDebug.logDebugParamId.ByteCipher

object StringHelper {
    /**
     * Appends the key text, then the tag, to the passed builder and answers the whole builder:
     * "x", key 4 and tag 7 give "x47".
     */
    @JvmStatic
    fun describeMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()

    /**
     * Same steps as the method above.
     */
    @JvmStatic
    fun describeTagMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, tag: Any?): String =
        builder.append(key.toString()).append(tag).toString()
}
