/*
 * Turns off the Wi-Fi hotspot and waits until tethering reports that it has stopped.
 * closeHotSharing reads WifiHotspot's tethering state, where 0 means stopped, and returns true at
 * once if it is already 0. Otherwise it checks write-settings permission, asks the tethering
 * implementation to disable the access point, and then polls the state until it reaches 0 or the
 * wait runs out.
 */
package app.wifi.data

import android.os.Build
import android.provider.Settings
import app.base.core.di.component.holder.baseAppComponent
import app.network.scan.WifiDataImpl
import app.notify.Logger
import app.tethering.control.WifiHotspot
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiRepository {
    val dataSource: WifiDataImpl = WifiDataImpl.getInstance()

    /**
     * 关闭热点
     * @return true-关闭成功，false-关闭失败
     */
    suspend fun closeHotSharing(): Boolean {
        var result: Boolean
        WifiHotspot.let {
            if (it.getTetheringState() != 0) {
                // API levels below M have no runtime write-settings check, so permission is
                // treated as granted there.
                val canWrite =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(
                        baseAppComponent.context()
                    ) else true
                if (!canWrite) {
                    Logger.log(
                        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 195),
                        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 197)
                    )
                    // Without the permission the access point is never asked to stop, and the
                    // caller gets false.
                    result = false
                } else {
                    it.getEventLogger().log(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 212))
                    it.getTetheringImpl().disableAp()

                    // Poll every 100 ms until tethering reports stopped, bounded by a 3 s timeout
                    result = withTimeoutOrNull(3000L) {
                        // At 100 ms per pass, the 3 s timeout ends the loop after about 30 polls,
                        // long before 1000 passes. The timeout's null result then becomes false
                        // through the elvis operator.
                        for (i in 0 until 1000) {
                            Logger.log(
                                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 52),
                                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 44) + WifiHotspot.getTetheringState()
                            )
                            // Success means the state has returned to 0, the same stopped value
                            // that was checked on entry.
                            if (WifiHotspot.getTetheringState() == 0) {
                                return@withTimeoutOrNull true
                            }
                            delay(100)
                        }
                        false
                    } ?: false
                }
            } else {
                // A hotspot that is already stopped counts as a successful close.
                result = true
            }
        }
        return result
    }
}
