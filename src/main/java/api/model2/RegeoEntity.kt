/*
 * Models the regeocode body of a reverse-geocode reply. It pairs a typed AddressComponent with the
 * lists pois, aois, roadinters and roads, whose elements stay untyped, plus a formatted address
 * string. Only pois and addressComponent are readable outside, and equality and hashing cover all
 * six fields.
 */
package api.model2

import com.google.gson.annotations.SerializedName

class RegeoEntity {
    /**
     * With List<Any>, Gson turns each JSON object element into a generic map, so readers must cast
     * entries themselves.
     */
    @SerializedName(value = "pois")
    var pois: List<Any>? = null
        private set

    @SerializedName(value = "aois")
    private var aois: List<Any>? = null

    @SerializedName(value = "roadinters")
    private var roadinters: List<Any>? = null

    @SerializedName(value = "roads")
    private var roads: List<Any>? = null

    /**
     * Typed, so Gson builds a full AddressComponent, giving callers access to cityOrProvince
     * through this property.
     */
    @SerializedName(value = "addressComponent")
    var addressComponent: AddressComponent? = null
        private set

    /**
     * The Kotlin name differs from the JSON key, so only this annotation links the two.
     */
    @SerializedName(value = "formatted_address")
    private var formattedAddress: String? = null

    override fun toString(): String {
        return "AMapRegeoEntity(addressComponent=$addressComponent, " +
                "aois=$aois, formatted_address='$formattedAddress', pois=$pois, " +
                "roadinters=$roadinters, roads=$roads)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RegeoEntity) return false

        if (addressComponent != other.addressComponent) return false
        if (aois != other.aois) return false
        if (formattedAddress != other.formattedAddress) return false
        if (pois != other.pois) return false
        if (roadinters != other.roadinters) return false
        if (roads != other.roads) return false

        return true
    }

    /**
     * Uses the same six fields and order as equals, with null counting as 0, so equal entities
     * share a hash code.
     */
    override fun hashCode(): Int {
        var result = addressComponent?.hashCode() ?: 0
        result = 31 * result + (aois?.hashCode() ?: 0)
        result = 31 * result + (formattedAddress?.hashCode() ?: 0)
        result = 31 * result + (pois?.hashCode() ?: 0)
        result = 31 * result + (roadinters?.hashCode() ?: 0)
        result = 31 * result + (roads?.hashCode() ?: 0)
        return result
    }


}
