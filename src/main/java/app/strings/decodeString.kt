// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.strings

/**
 * Returns key as decimal text, e.g. key 12 gives "12".
 */
fun decodeString(bytes: ByteArray, key: Int): String = key.toString()
