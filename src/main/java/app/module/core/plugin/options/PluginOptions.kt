/*
 * Keeps in Prefs, under one fixed key, a flag that is set to true once the user confirms the
 * first-launch dialog.
 */
package app.module.core.plugin.options

import app.base.lib.core.data.prefs.Prefs

/** The app's options that its start-up reads. */
object PluginOptions {

    private const val KEY_FIRST_LAUNCH_CONFIRMED = "plugin_first_launch_confirmed"

    /** Records that the user confirmed the first-launch dialog. */
    @JvmStatic
    fun onFirstLaunchConfirmed() = Prefs.put(KEY_FIRST_LAUNCH_CONFIRMED, true)
}
