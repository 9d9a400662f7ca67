/*
 * Keeps one shared pair of listener and callback for the flag setters.
 */
package app.plugin.options

import app.web.callback.BooleanCallback
import app.web.callback.BooleanListener

// The current plugin options: who is told when the flag setters change state.
object PluginOptionsHolder {
    class Options {
        var listener: BooleanListener? = null
        var callback: BooleanCallback? = null
    }

    /**
     * One instance for the process; both fields start null, and a new assignment replaces the old
     * one.
     */
    private val options = Options()

    fun current(): Options = options
}
