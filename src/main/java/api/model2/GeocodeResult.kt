/*
 * Gson-mapped geocoding reply where count, status and info codes arrive as nullable strings and
 * geocodes holds a nullable list of AdStatusNotifier items.
 */
package api.model2

import com.google.gson.annotations.SerializedName

data class GeocodeResult(
    @SerializedName("infocode") val infocode: String?,
    @SerializedName("count") val count: String?,
    @SerializedName("info") val info: String?,
    @SerializedName("geocodes") val geocodes: List<AdStatusNotifier>?,
    @SerializedName("status") val status: String?
) {
    /**
     * The printed label does not match the class name, so log searches by class name miss it.
     */
    override fun toString(): String {
        return "AMapGeoEntity(count=$count, geocodes=$geocodes, info=$info, infocode=$infocode, status=$status)"
    }
}
