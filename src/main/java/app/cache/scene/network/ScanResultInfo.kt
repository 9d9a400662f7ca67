/*
 * Wraps one Wi-Fi scan result as a Parcelable value so it can be passed through a Parcel, and
 * derives a signal bucket and a security code from the raw level and capability text. The six
 * constructor values are written and read in one fixed order, and equality and hashing use the
 * same six values.
 */
package app.cache.scene.network

import android.os.Parcel
import android.os.Parcelable

import app.strings.building.core.BuilderDecoder
import strings.cipher.StringCipher
import lib.strings.StringDecoder

class ScanResultInfo(
    val ssid: String,
    val bssid: String,
    val level: Int,
    var isConnected: Boolean,
    var isHotspot: Boolean,
    val capabilities: String
) : Parcelable {

    /** Whether the device holds a saved configuration of this network. */
    var hasConfig = false

    
    /**
     * Buckets the level so that a higher number means a weaker signal; for example, a level of -75
     * fails the first test and passes the second, giving 2, and anything at -100 or below gives 5.
     */
    val signalStrength: Int
        get() = when {
            level > -70 -> 1
            level > -80 -> 2
            level > -90 -> 3
            level > -100 -> 4
            else -> 5
        }
    
    /**
     * The tests run in order and the first match wins, so a capability string that matches more
     * than one check gets the earliest code; when none match, the code is 1.
     */
    val securityType: Int
        get() = when {
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 175)) -> 2
            capabilities.contains(StringCipher.decode(byteArrayOf(), 83)) -> 4
            capabilities.contains(StringCipher.decode(byteArrayOf(), 243)) -> 3
            else -> 1
        }
    
    override fun describeContents() = 0
    
    /**
     * The write order must match the read order in createFromParcel. Only the six constructor
     * values are written, so on the receiving side hasConfig starts at its default of false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(bssid)
        parcel.writeInt(level)
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeInt(if (isHotspot) 1 else 0)
        parcel.writeString(capabilities)
    }
    
    companion object CREATOR : Parcelable.Creator<ScanResultInfo> {
        /**
         * Reads the values back in the order they were written. A null string in the parcel makes
         * the non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel) = ScanResultInfo(
            parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<ScanResultInfo>(size)
    }

    /**
     * Two results are equal only when all six constructor values match; hasConfig is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanResultInfo) return false
        return ssid == other.ssid && bssid == other.bssid && level == other.level && 
               isConnected == other.isConnected && isHotspot == other.isHotspot && 
               capabilities == other.capabilities
    }

    /**
     * Combines the same six values that equals compares with the usual multiply-by-31 scheme, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + level
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (if (isHotspot) 1 else 0)
        result = 31 * result + capabilities.hashCode()
        return result
    }

    override fun toString(): String {
        return BuilderDecoder.build(byteArrayOf(48), 25, StringBuilder(StringCipher.decode(byteArrayOf(), 200) + ssid + StringCipher.decode(byteArrayOf(), 176) + bssid +
               StringDecoder.decode(byteArrayOf(), 187) + level + StringCipher.decode(byteArrayOf(), 26) + isConnected +
               StringCipher.decode(byteArrayOf(), 131) + isHotspot + StringCipher.decode(byteArrayOf(), 212) + capabilities))
    }
}
