/*
 * The same single method as BooleanSetter, but a separate type, so neither one satisfies the
 * other.
 */
package app.flag.toggle

// Turns a toggle on or off.
interface ToggleSetter {
    fun setEnabled(enabled: Boolean)
}
