/*
 * Derives the first-launch state from one stored flag.
 */
package app.plugin.options

import app.base.lib.core.data.prefs.Prefs

/** Whether the app is on its first launch: the first-launch dialog is not confirmed yet. */
class FirstLaunchOptions private constructor() {

    /**
     * Read on every access, so it turns false as soon as the flag is stored true; with no flag
     * stored it is true.
     */
    val isEnabled: Boolean
        get() = !Prefs.getBoolean("plugin_first_launch_confirmed", false)

    companion object {
        @JvmStatic
        val instance by lazy { FirstLaunchOptions() }
    }
}
