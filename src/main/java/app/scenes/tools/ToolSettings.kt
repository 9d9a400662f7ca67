/*
 * Extension functions that each forward the given context unchanged to one SettingsOpener method
 * and return what that method returns. createNetworkState goes through SceneCache's shared
 * instance.
 */
package app.scenes.tools

import android.content.Context
import app.cache.scene.SceneCache
import app.settings.launcher.SettingsOpener

// The settings pages that the toolbox items open, under the names ToolsViewModel calls them by. The opener is
// the phone maker's one (app.cache.scene.ContinuationResumeLambda picks it; the default one elsewhere). The flags by the items that ask them and what the openers do: the makers' openers replace the
// settings action (second: weather, no stock app) but never the device settings (fifth: parameters); fourth:
// the photo album; third: the fallback (font); first: a component (calendar); sixth: by SDK (data usage).

fun SceneCache.Companion.createNetworkState(): SettingsOpener = getInstance().createNetworkState()

/**
 * Returns the receiver itself, with no copy and no state of its own, so calls can chain on.
 */
fun SettingsOpener.flagStore(): SettingsOpener = this

/**
 * The first name opens component settings; the sixth forwards to tethering and the seventh to
 * wireless settings.
 */
fun SettingsOpener.getFirstFlag(context: Context) = openComponentSettings(context)

fun SettingsOpener.getSecondFlag(context: Context) = openSettings(context)

fun SettingsOpener.getThirdFlag(context: Context) = openFallbackSettings(context)

fun SettingsOpener.getFourthFlag(context: Context) = openMediaSettings(context)

fun SettingsOpener.getFifthFlag(context: Context) = openDeviceSettings(context)

fun SettingsOpener.getSixthFlag(context: Context) = openTetheringSettings(context)

fun SettingsOpener.getSeventhFlag(context: Context) = openWirelessSettings(context)
