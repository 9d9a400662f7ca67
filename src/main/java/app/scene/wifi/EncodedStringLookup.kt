// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.scene.wifi

/**
 * Returns key in decimal text, so key 110 gives "110".
 */
fun EncodedStringLookup(bytes: ByteArray, key: Int): String = key.toString()
