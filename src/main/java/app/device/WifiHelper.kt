/*
 * Wraps the system WifiManager to open the Wi-Fi settings screen, read or toggle the Wi-Fi state,
 * and find or remove a saved network by SSID. Every call asks the application context for the
 * manager again. Removal looks up the saved configuration by quoted SSID, removes it by network
 * id, then saves the configuration list.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.support.text.codec.core.ResourceStringDecoder
import app.context.AppContext

object WifiHelper {
    init {
        // decoded once when the object is loaded; the result is not kept
        getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 73)
    }

    fun openWifiSettings() {
        val intent = Intent(ResourceStringDecoder.decode(byteArrayOf(), 161))
        // The new-task flag is needed because the activity is started from the application context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getApplicationContext().startActivity(intent)
    }
    
    @SuppressLint("MissingPermission")
    fun getWifiConfig(ssid: String): WifiConfiguration? {
        // Saved SSIDs are compared in quoted form, so MyNet is matched as "MyNet".
        val formatSsid = "\"" + ssid + "\""
        // Returns null when the manager gives no configured-network list.
        val configs = getWifiManager().configuredNetworks?:return null
        // The first matching entry is returned, so any later duplicates are ignored.
        configs.forEach { it ->
            if (it.SSID == formatSsid) {
                return it
            }
        }
        return null
    }

    fun isWifiEnabled2(): Boolean {
        // Any exception is printed and reported as false, so false means either disabled or
        // failed.
        return try {
            getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setWifiEnabled2(enable: Boolean): Boolean {
        return try {
            // Returns the manager's own result, and false if the call throws.
            getWifiManager().setWifiEnabled(enable)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getWifiManager(): WifiManager {
        val wifiManager = AppContext.getApplicationContext().getSystemService(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 113)) as WifiManager
        return wifiManager
    }

    fun removeWifi(ssid: String): Boolean {
        // Returns false without touching the manager when no saved network matches the SSID.
        val config = getWifiConfig(ssid)?:let {
            LogUtils.logDebug(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 107), ResourceStringDecoder.decode(byteArrayOf(), 120) + ssid)
            return false
        }
        val netId = config.networkId
        var result = true
        val wifiManager = getWifiManager()
        // The configuration is saved only after a successful removal.
        if (wifiManager.removeNetwork(netId)) {
            wifiManager.saveConfiguration()
        } else {
            LogUtils.logDebug(getRecyclerAdapterFromBytes.StringDecoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 204), ResourceStringDecoder.decode(byteArrayOf(), 244))
            result = false
        }
        return result
    }

}
