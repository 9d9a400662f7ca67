// Stand-in for a hidden-string decoder (shared/PLAN.md, "Hidden strings"): decodes nothing.
package guard.strings

/**
 * Has no fields, so each call's answer depends only on its own arguments and nothing is kept
 * between calls.
 */
object StringVault {
    // In-place form: decodes nothing, so the array stays as the caller gave it.
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {}

    // Keyless lookups: the member's name stands in for the hidden text.
    fun chargeUpdateAction() = "chargeUpdateAction"
    fun scaleExtra() = "scaleExtra"
    fun chargingStartAction() = "chargingStartAction"
    fun chargingStopAction() = "chargingStopAction"

    /**
     * Answers the key as decimal text; the byte array is not read.
     */
    @JvmStatic
    fun reveal(bytes: ByteArray, key: Int): String = key.toString()
}
