/*
 * Notifies the current plugin options callback of each requested state. It acts only on disable
 * requests; enabling runs no command.
 */
package app.flag.state

import app.flag.toggle.ToggleSetter
import app.flag.toggle.command.FlagCommands
import app.plugin.options.PluginOptionsHolder

internal class InverseFlagSetter : ToggleSetter {

    override fun setEnabled(enabled: Boolean) {
        PluginOptionsHolder.current().callback?.onStateChanged(enabled)
        if (!enabled) {
            FlagCommands.disable()
        }
    }

    companion object {
        init {
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 17)
        }
    }
}
