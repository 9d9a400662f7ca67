/*
 * A single-method contract; each implementation decides what enabling changes.
 */
package app.flag.contract

// Turns a flag on or off.
interface BooleanSetter {
    fun setEnabled(enabled: Boolean)
}
