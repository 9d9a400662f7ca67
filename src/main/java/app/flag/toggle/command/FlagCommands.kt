/*
 * Both commands write FlagHolder.enabled directly. Repeated calls simply store the same value
 * again.
 */
package app.flag.toggle.command

import app.flag.state.FlagHolder

// Switches the shared flag (FlagHolder) on and off.
object FlagCommands {
    fun enable() {
        FlagHolder.enabled.set(true)
    }

    fun disable() {
        FlagHolder.enabled.set(false)
    }
}
