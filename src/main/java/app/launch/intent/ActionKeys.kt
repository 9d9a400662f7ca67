/*
 * Holds keyAction as a compile-time constant whose value equals its own name.
 */
package app.launch.intent

/** Task keys; the member's name stands in for the hidden key. */
object ActionKeys {
    const val keyAction = "keyAction"
}
