/*
 * Reads and changes the device's Wi-Fi through one lazily made instance. getConnectInfo sorts the
 * active network into none, mobile by generation, or Wi-Fi with its name, BSSID, standard and
 * addresses. connect picks or writes a configuration, then enables it and reconnects. disconnect
 * disables the current network and then drops it.
 */
package app.network.scan

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.os.Build
import android.telephony.TelephonyManager
import app.cache.scene.network.ScanResultInfo
import app.device.NetworkUtils
import app.device.WifiHelper
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.network.ConnectInfo.NetworkType

/**
 * The device's Wi-Fi through the app's WifiManager and ConnectivityManager: the current connection,
 * connecting to a scanned network, disconnecting and forgetting a saved network.
 */
class WifiDataImpl private constructor() {

    companion object {
        private val sharedInstance by lazy { WifiDataImpl() }

        @JvmStatic
        fun getInstance(): WifiDataImpl = sharedInstance
    }

    @SuppressLint("MissingPermission")
    fun getConnectInfo(): ConnectInfo {
        val network = NetworkUtils.connectivityManager.activeNetworkInfo
        if (network == null || !network.isConnected) return ConnectInfo(NetworkType.NOT_CONNECTED)
        if (network.type != ConnectivityManager.TYPE_WIFI) return ConnectInfo(mobileType(network.subtype))
        val wifiManager = WifiHelper.getWifiManager()
        val info = wifiManager.connectionInfo
        return ConnectInfo(
            NetworkType.WIFI,
            info.ssid.removeSurrounding("\""),
            info.bssid ?: "",
            standard(info),
            ipText(info.ipAddress),
            ipText(wifiManager.dhcpInfo?.gateway ?: 0)
        )
    }

    /** Connects to [info]: with its saved configuration when no password is given, else with a new one. */
    @SuppressLint("MissingPermission")
    fun connect(info: ScanResultInfo, password: String?): Boolean {
        val wifiManager = WifiHelper.getWifiManager()
        val saved = WifiHelper.getWifiConfig(info.ssid)
        // Giving a password to a saved network rewrites its entry instead of reusing it.
        val networkId = if (saved != null && password.isNullOrEmpty()) {
            saved.networkId
        } else {
            val config = WifiConfiguration().apply {
                SSID = "\"" + info.ssid + "\""
                // Without a password the network is set up as open, with no key management; with
                // one, as a pre-shared-key network with the key quoted.
                if (password.isNullOrEmpty()) {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                } else {
                    preSharedKey = "\"" + password + "\""
                }
            }
            // Keeping the saved networkId makes updateNetwork replace that entry rather than add a
            // second one. Both calls answer the id, or -1 on failure.
            if (saved != null) {
                config.networkId = saved.networkId
                wifiManager.updateNetwork(config)
            } else {
                wifiManager.addNetwork(config)
            }
        }
        // Because of short-circuiting, -1 fails without enabling anything, and reconnect runs only
        // after enableNetwork succeeds. Passing true asks the device to connect to this network
        // over the others.
        return networkId != -1 && wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect()
    }

    /** Leaves the current network; it is disabled too, so that the device does not join it again at once. */
    fun disconnect(): Boolean {
        val wifiManager = WifiHelper.getWifiManager()
        // disconnect always runs, and the result is true if either the disable or the disconnect
        // succeeds.
        val disabled = wifiManager.disableNetwork(wifiManager.connectionInfo.networkId)
        return wifiManager.disconnect() || disabled
    }

    fun removeConnect(info: ScanResultInfo): Boolean = WifiHelper.removeWifi(info.ssid)

    /**
     * Anything not listed, NETWORK_TYPE_UNKNOWN included, counts as 3G.
     */
    private fun mobileType(subtype: Int): NetworkType = when (subtype) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.MOBILE_2G
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.MOBILE_4G
        TelephonyManager.NETWORK_TYPE_NR -> NetworkType.MOBILE_5G
        else -> NetworkType.MOBILE_3G
    }

    private fun standard(info: WifiInfo): String {
        // getWifiStandard exists only from Android R, so older devices, like unknown standards,
        // give an empty string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return ""
        return when (info.wifiStandard) {
            ScanResult.WIFI_STANDARD_LEGACY -> "802.11a/b/g"
            ScanResult.WIFI_STANDARD_11N -> "802.11n"
            ScanResult.WIFI_STANDARD_11AC -> "802.11ac"
            ScanResult.WIFI_STANDARD_11AX -> "802.11ax"
            ScanResult.WIFI_STANDARD_11BE -> "802.11be"
            else -> ""
        }
    }

    private fun ipText(address: Int): String =
        (0..3).joinToString(".") { ((address shr (it * 8)) and 0xff).toString() }
}
