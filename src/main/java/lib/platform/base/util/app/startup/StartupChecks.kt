/*
 * Each check is one bit: with 0b011 set, clearing 0b001 leaves 0b010, which is still blocked.
 * Updates take a lock so concurrent changes keep each other's bits, and reads use the volatile
 * field.
 */
package lib.platform.base.util.app.startup

/**
 * The checks that can hold back parts of the start (each a bit of the state): while any is set, the
 * start is blocked.
 */
object StartupChecks {

    @Volatile
    private var state: Int = 0

    @JvmStatic
    fun getState(): Int = state

    @JvmStatic
    fun isBlocked(state: Int): Boolean = state != 0

    /** Sets or clears the check bits [flags]. */
    @JvmStatic
    fun setBlocked(flags: Int, blocked: Boolean) {
        synchronized(this) {
            state = if (blocked) state or flags else state and flags.inv()
        }
    }
}
