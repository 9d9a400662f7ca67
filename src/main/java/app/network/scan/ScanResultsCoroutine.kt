/*
 * Reads WifiManager's scan results, returning null if the lookup throws.
 */
package app.network.scan

import android.net.wifi.ScanResult
import app.device.WifiHelper

/**
 * 获取可用wifi列表
 *
 */
fun getScanResult(): List<ScanResult>? {
    return try {
        WifiHelper.getWifiManager().scanResults

    } catch (ex: Exception) {
        ex.printStackTrace()
        // Null marks a failed lookup, unlike an empty list.
        null
    }
}
