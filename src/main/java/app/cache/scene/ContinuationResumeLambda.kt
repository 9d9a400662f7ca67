/*
 * Picks a settings opener for the running device through one lazily built shared instance; each
 * call runs the DeviceVersion checks and builds a fresh opener.
 */
package app.cache.scene

import app.settings.launcher.DefaultSettingsOpener
import app.settings.launcher.SettingsOpener
import app.autostart.vendor.AutostartIntentsFallback
import app.autostart.vendor.AutostartIntentsPrimary
import app.autostart.vendor.SdkAwareAutoStartLauncher
import app.autostart.vendor.VendorAutoStartLauncher
import app.device.DeviceVersion

class ContinuationResumeLambda {

    companion object {
        private val stateLazy by lazy { ContinuationResumeLambda() }
        fun getInstance(): ContinuationResumeLambda = stateLazy
    }

    /**
     * Order matters: the first true check wins, so a device passing several gets the earliest
     * match, and one passing none gets DefaultSettingsOpener.
     */
    fun createNetworkState(): SettingsOpener = when {
        DeviceVersion.isAutostartFallback() -> AutostartIntentsFallback()
        DeviceVersion.isAutostartPrimary() -> AutostartIntentsPrimary()
        DeviceVersion.isVendorAutostart() -> VendorAutoStartLauncher()
        DeviceVersion.isSdkAware() -> SdkAwareAutoStartLauncher()
        else -> DefaultSettingsOpener()
    }
}
