// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package codec.strings

/**
 * Holds no state, so every call is independent of the others.
 */
object EncodedStrings {
    // The identifier's text as it stands: no hidden bytes are given.
    @JvmStatic
    fun describe(id: Int): String = id.toString()

    // In-place form: decodes nothing, so the array stays as the caller gave it.
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {}

    // Keyless lookups: the member's name stands in for the hidden text.
    fun requestEventName() = "requestEventName"
    fun navigateEventName() = "navigateEventName"

    /**
     * Returns key's decimal text: key 42 gives "42" whatever bytes holds, so two calls with the
     * same key but different bytes agree.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = key.toString()
}
