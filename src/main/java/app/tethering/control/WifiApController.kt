/*
 * Drives the Wi-Fi access point through WifiManager methods looked up by reflection. applyConfig
 * reads the current state, turns the access point and Wi-Fi off when it is on, then calls the
 * enabling method with the new configuration. Any reflection failure is logged or turned into a
 * default value instead of being thrown.
 */
package app.tethering.control

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import java.lang.reflect.Method

import app.base.core.di.component.holder.baseAppComponent
import app.tethering.control.WifiHotspot.WifiApConfig
import strings.cipher.StringCipher
import lib.strings.StringDecoder

open class WifiApController : WifiApBase() {

    val context: Context
        get() = baseAppComponent.context
    /**
     * Created on first use from the application context supplied by the component holder.
     */
    val wifiManager: WifiManager by lazy {
        context.getSystemService(StringDecoder.decode(byteArrayOf(), 147)) as WifiManager
    }

    /**
     * Returns 1 when the reflected boolean method reports true and 0 otherwise. It also returns 0
     * on any failure, including a missing method, so a failure reads the same as an inactive
     * access point.
     */
    override fun apState(): Int = try {
        val method: Method = wifiManager.javaClass.getDeclaredMethod(StringCipher.decode(byteArrayOf(), 40))
        method.isAccessible = true
        (method.invoke(wifiManager) as Boolean).let { if (it) 1 else 0 }
    } catch (e: Throwable) { 0 }

    override fun disableAp() {
        WifiHotspot.getEventLogger().debug(StringDecoder.decode(byteArrayOf(), 152))
        try {
            // Passes a null configuration and false to the two-argument method, which turns the
            // access point off.
            wifiManager.javaClass.getMethod(
                StringCipher.decode(byteArrayOf(), 206),
                WifiConfiguration::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(wifiManager, null, false)
        } catch (e: Exception) {
            WifiHotspot.getEventLogger().logError(e, StringDecoder.decode(byteArrayOf(), 182))
        }
    }

    override fun applyConfig(config: WifiApConfig): WifiApConfig {
        // The debug line masks the password part with asterisks, so only the SSID is logged in
        // clear text.
        WifiHotspot.getEventLogger().debug(
            StringCipher.decode(byteArrayOf(), 20) + config.ssid + StringDecoder.decode(byteArrayOf(), 12) + "****" + "}"
        )
        
        val wifiConfig = config.toWifiConfiguration()
        
        try {
            // An access point that is already on is shut down first, together with Wi-Fi, before
            // the new configuration is applied.
            if (apState() == 1) {
                WifiHotspot.disableWifi()
                disableAp()
            }
            
            val method: Method = wifiManager.javaClass.getMethod(
                StringDecoder.decode(byteArrayOf(), 126),
                WifiConfiguration::class.java,
                Boolean::class.javaPrimitiveType
            )
            
            // Applies the converted configuration with true to turn the access point on.
            method.invoke(wifiManager, wifiConfig, true)
        } catch (e: Exception) {
            WifiHotspot.getEventLogger().logError(e, StringCipher.decode(byteArrayOf(), 205))
        }
        
        // Returns the given configuration unchanged whether or not the reflective calls succeeded.
        return config
    }
}
