// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.util.text.codec.strings

/**
 * Answers key's decimal text; it is called with a byte array as receiver.
 */
fun ByteArray.decodeBytes(key: Int): String = key.toString()
