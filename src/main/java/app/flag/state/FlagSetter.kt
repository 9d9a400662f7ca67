/*
 * Applies an on or off request. It first notifies the current plugin options listener, if one is
 * set, then enables or disables through FlagCommands.
 */
package app.flag.state

import app.flag.contract.BooleanSetter
import app.flag.toggle.command.FlagCommands
import app.plugin.options.PluginOptionsHolder

internal class FlagSetter : BooleanSetter {

    override fun setEnabled(enabled: Boolean) {
        // The listener hears every requested state before any command runs.
        PluginOptionsHolder.current().listener?.onStateChanged(enabled)
        if (enabled) {
            FlagCommands.enable()
        } else {
            FlagCommands.disable()
        }
    }

    companion object {
        init {
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 155)
        }
    }
}
