// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package lib.text

object EncodedStrings {
    /**
     * Answers key.toString(); the byte array is not read.
     */
    @JvmStatic
    fun EncodedStringLookup(bytes: ByteArray, key: Int): String = key.toString()
}
