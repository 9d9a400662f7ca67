package app.core.scenes.manager.scene.type

import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import app.core.scenes.manager.scene.EventScene

// The event scenes that the home view model registers: each answers its events and leads to its scene.

/** Wi-Fi connected: the speed test. */
class WifiConnectScene : EventScene(12, WifiManager.NETWORK_STATE_CHANGED_ACTION)

/** Wi-Fi switched off or lost: signal boost. */
class WifiDisconnectScene : EventScene(9, WifiManager.WIFI_STATE_CHANGED_ACTION)

/** The network changed: network acceleration. */
class NetworkSpeedScene : EventScene(4, ConnectivityManager.CONNECTIVITY_ACTION)

/** The phone unlocked: phone speed-up. */
class UnlockScene : EventScene(1, Intent.ACTION_USER_PRESENT)

/** The home key (system dialogs closed): one-key speed-up. */
class HomeKeyScene : EventScene(27, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

/** Charger plugged in: phone cooling. */
class ChargeConnectScene : EventScene(2, Intent.ACTION_POWER_CONNECTED)

/** Charger unplugged: power saving. */
class ChargeDisconnectScene : EventScene(13, Intent.ACTION_POWER_DISCONNECTED)

/** Battery low: power saving. */
class LowBatteryScene : EventScene(13, Intent.ACTION_BATTERY_LOW)

/** Battery state (full): phone cooling. */
class FullBatteryScene : EventScene(2, Intent.ACTION_BATTERY_CHANGED)

/** An app installed: antivirus. */
class AppInstallScene : EventScene(23, Intent.ACTION_PACKAGE_ADDED)

/** An app removed: junk clean (its leftovers). */
class AppUninstallScene : EventScene(10, Intent.ACTION_PACKAGE_REMOVED)

/** An app updated: the app manager. */
class AppUpdateScene : EventScene(20, Intent.ACTION_PACKAGE_REPLACED)

/** The screen on: phone speed-up (memory). */
class MemoryCleanScene : EventScene(1, Intent.ACTION_SCREEN_ON)

/** Storage low: junk clean. */
class StorageCleanScene : EventScene(10, Intent.ACTION_DEVICE_STORAGE_LOW)

/** The periodic check (time tick): junk clean. */
class JunkCleanScene : EventScene(10, Intent.ACTION_TIME_TICK)

/** The periodic check (time tick): antivirus. */
class VirusScanScene : EventScene(23, Intent.ACTION_TIME_TICK)

/** Battery state (temperature): phone cooling. */
class CpuCoolerScene : EventScene(2, Intent.ACTION_BATTERY_CHANGED)

/** Battery state (level): power saving. */
class PowerSaveScene : EventScene(13, Intent.ACTION_BATTERY_CHANGED)

/** The periodic check (time tick): phone speed-up (notifications). */
class NotificationCleanScene : EventScene(1, Intent.ACTION_TIME_TICK)

/** Wi-Fi connected: the security check. */
class WifiSecurityScene : EventScene(11, WifiManager.NETWORK_STATE_CHANGED_ACTION)

/** Wi-Fi switched on: signal optimisation. */
class WifiBoostScene : EventScene(26, WifiManager.WIFI_STATE_CHANGED_ACTION)

/** Signal strength changed: signal boost. */
class SignalBoostScene : EventScene(9, WifiManager.RSSI_CHANGED_ACTION)

/** The network changed (mobile data): the speed test. */
class TrafficMonitorScene : EventScene(12, ConnectivityManager.CONNECTIVITY_ACTION)

/** The screen off: one-key speed-up. */
class ScreenOffScene : EventScene(27, Intent.ACTION_SCREEN_OFF)
