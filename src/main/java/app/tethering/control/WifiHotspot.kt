/*
 * Reaches the platform Wi-Fi service and a version-specific tethering controller, both created
 * lazily on first use and then reused for the life of the object. getTetheringState and
 * getTetheringImpl share one delegate instance, so both work with the same controller. disableWifi
 * switches Wi-Fi off through the cached WifiManager and logs an event. WifiApConfig carries an
 * access point's name and password across Parcel boundaries and turns them into a
 * WifiConfiguration.
 */
package app.tethering.control

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import app.core.log.AppLogger.EventLogger
import kotlinx.android.parcel.Parcelize

object WifiHotspot
{
    private val wifiManager   = lazy()
    {
        // Resolved once. The cast throws if the lookup yields no WifiManager. The context getter
        // is read only at this moment, so its later declaration causes no ordering problem.
        val wifiManager = context.getSystemService(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 8))
         wifiManager as WifiManager 
    }


    // Android O and newer use the tethering API, older releases the legacy Wi-Fi AP calls
    private val tetheringDelegate by lazy()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)

            TetheringController()

        else

            WifiApController()
    }

    @Parcelize
    data class WifiApConfig(val ssid: String, val password:String) : Parcelable
    {

        // WPA2-PSK access point configuration with TKIP and CCMP ciphers
        fun toWifiConfiguration(): WifiConfiguration
        {
            val configuration = WifiConfiguration()
            // Both values are copied as given, with no quoting or length check.
            configuration.SSID = ssid
            configuration.preSharedKey = password
            configuration.status = WifiConfiguration.Status.ENABLED
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            return configuration
        }

        // The parcel is written here: the build runs no @Parcelize code generation
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ssid)
            dest.writeString(password)
        }

        companion object CREATOR : Parcelable.Creator<WifiApConfig> {
            /**
             * Reads ssid then password, the order writeToParcel writes them; the !! throws if
             * either string comes back null.
             */
            override fun createFromParcel(source: Parcel) = WifiApConfig(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<WifiApConfig>(size)
        }
    }


    fun getTetheringState() : Int
    {
        return tetheringDelegate.apState()
    }


    fun getEventLogger(): EventLogger = AppLogger.getLogger(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 142))
    fun disableWifi()
    {
        // The setter is called only when Wi-Fi is on, but the event below is logged either way.
        if (wifiManager.value.isWifiEnabled)
        {
            wifiManager.value.isWifiEnabled = false
        }
        getEventLogger().log(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 170))
    }


    fun getTetheringImpl() = tetheringDelegate
    private val context: Context get() = AppComponentHolder.baseAppComponent.getContext()


}
