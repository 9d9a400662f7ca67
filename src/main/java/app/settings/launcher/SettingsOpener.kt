package app.settings.launcher

import android.content.Context

interface SettingsOpener
{
    fun openSettings(context: Context): Boolean
    fun openComponentSettings(context: Context): Boolean
    fun openTetheringSettings(context: Context): Boolean
    fun openWirelessSettings(context: Context): Boolean
    fun openDeviceSettings(context: Context): Boolean
    fun openFallbackSettings(context: Context): Boolean
    fun openMediaSettings(context: Context): Boolean
    // Scene 28 (ScenePageNavigator) opens the settings page under this name and logs the result
    fun isEnabled(context: Context): Boolean = openSettings(context)
}
