// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package app.crypto

/**
 * Keeps no state, so its calls don't depend on each other or on their order.
 */
object ByteDecoder {
    // Keyless lookup: the member's name stands in for the hidden text.
    fun storedString() = "storedString"

    // In-place form: decodes nothing, so the array stays as the caller gave it.
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {}

    /**
     * The bytes are not read: key 42 gives "42".
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
