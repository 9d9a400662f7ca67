// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.data.codec

/**
 * Keeps no state, and its one call leaves both arguments untouched.
 */
object ByteArrayDecoder {
    // Decodes in place: the array stays as it is.
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {
    }
}
