package api.model2

import com.google.gson.annotations.SerializedName as oOOo0O0

data class GeocodeResult(
    @oOOo0O0("infocode") val infocode: String?,
    @oOOo0O0("count") val count: String?,
    @oOOo0O0("info") val info: String?,
    @oOOo0O0("geocodes") val geocodes: List<AdStatusNotifier>?,
    @oOOo0O0("status") val status: String?
) {
    /**
     * The printed label is AMapGeoEntity, not GeocodeResult, so logs show that name.
     */
    override fun toString(): String {
        return "AMapGeoEntity(count=$count, geocodes=$geocodes, info=$info, infocode=$infocode, status=$status)"
    }
}
