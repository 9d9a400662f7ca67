/*
 * Opens the system usage-access settings page through one shared instance.
 */
package app.plugin.options

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The system page of the special access that a check-up point asks for (usage access, as AppHelper checks). */
class PluginOptions private constructor() {

    fun show(context: Context) {
        // No new-task flag is added, so the context is expected to be an activity; a device
        // without this settings page throws ActivityNotFoundException.
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }

    companion object {
        @JvmStatic
        val instance by lazy { PluginOptions() }
    }
}
