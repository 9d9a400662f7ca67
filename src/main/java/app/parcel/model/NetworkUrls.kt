/*
 * Holds URLs keyed by network type, filled from the JSON keys wifi_url, 3g_url, 4g_url and 5g_url
 * through Gson's SerializedName. Only wifiUrl can be read outside the class. Its setter and the
 * other three fields are private, so those values show only through equals, hashCode and toString.
 * Gson writes fields by reflection, so the private setters do not stop it filling them.
 */
package app.parcel.model

import com.google.gson.annotations.SerializedName
import ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo as decodeByteString
import ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOoOOoo as buildString

class NetworkUrls {
    @SerializedName("wifi_url")
    var wifiUrl: String? = null
        private set

    /**
     * The JSON key starts with a digit, which a Kotlin identifier cannot, so the annotation maps
     * it onto threeGUrl.
     */
    @SerializedName("3g_url")
    private var threeGUrl: String? = null

    @SerializedName("4g_url")
    private var fourGUrl: String? = null

    @SerializedName("5g_url")
    private var fiveGUrl: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NetworkUrls) return false
        val that = o
        return wifiUrl == that.wifiUrl && threeGUrl == that.threeGUrl &&
                fourGUrl == that.fourGUrl && fiveGUrl == that.fiveGUrl
    }

    /**
     * Starts from the wifi hash and folds in each later field after multiplying by 31; a null
     * field adds 0, so an all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = wifiUrl?.hashCode() ?: 0
        result = 31 * result + (threeGUrl?.hashCode() ?: 0)
        result = 31 * result + (fourGUrl?.hashCode() ?: 0)
        result = 31 * result + (fiveGUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(decodeByteString(byteArrayOf(), 243)).append(wifiUrl)
            .append(decodeByteString(byteArrayOf(), 77)).append(threeGUrl)
            .append(decodeByteString(byteArrayOf(), 15)).append(fourGUrl)
            .append(decodeByteString(byteArrayOf(), 158)).append(fiveGUrl)
        return buildString(byteArrayOf(), 10, builder)
    }

    companion object
}
