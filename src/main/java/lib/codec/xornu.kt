// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package lib.codec

/**
 * Answers the key's decimal text; the bytes are never read.
 */
fun xornu(bytes: ByteArray, key: Int): String = key.toString()
