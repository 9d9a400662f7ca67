/*
 * Holds the address breakdown of a reverse-geocode reply as Gson maps it from the JSON keys named
 * in each @SerializedName. Most fields are typed Any?, so whatever JSON value arrives (string,
 * number, array or object) is kept without a fixed shape. Setters are private, so values come only
 * from deserialization, and callers read the few exposed getters such as cityOrProvince. equals
 * and hashCode both use all twelve serialized fields, which keeps the two consistent.
 */
package api.model2

import com.google.gson.annotations.SerializedName

class AddressComponent {
    /**
     * Returns city when it holds a JSON string, otherwise province when that is a string,
     * otherwise an empty string. A value of any other type is skipped by the safe cast instead of
     * failing. Example: city parsed as an empty list and province "X" yields "X".
     */
    val cityOrProvince: String
        get() {
            val city = city as? String
            val province = province as? String
            return city ?: province ?: ""
        }

    @SerializedName(value = "adcode")
    var adcode: String? = null
        private set

    /**
     * Unlike the Any? fields, this one has a concrete type, so Gson builds a Building and the JSON
     * object under this key must fit that class.
     */
    @SerializedName(value = "building")
    var building: Building? = null
        private set

    @SerializedName(value = "businessAreas")
    private var businessAreas: List<Any>? = null

    @SerializedName(value = "city")
    private var city: Any? = null

    @SerializedName(value = "citycode")
    private var citycode: Any? = null

    @SerializedName(value = "country")
    private var country: Any? = null

    @SerializedName(value = "district")
    var district: Any? = null
        private set

    @SerializedName(value = "neighborhood")
    private var neighborhood: Any? = null

    @SerializedName(value = "province")
    private var province: Any? = null

    /**
     * Declared Any?, so Gson keeps this as a generic map, list, string or number rather than
     * building a StreetNumber.
     */
    @SerializedName(value = "streetNumber")
    var streetNumber: Any? = null
        private set

    @SerializedName(value = "towncode")
    private var towncode: Any? = null

    @SerializedName(value = "township")
    var township: Any? = null
        private set

    /**
     * Prints the private fields as well as the exposed ones, so the log shows everything that was
     * deserialized.
     */
    override fun toString(): String {
        return "AddressComponent(adcode='$adcode', building=$building, businessAreas=${businessAreas}, " +
                "city=$city, citycode=$citycode, country=$country, district=$district, neighborhood=$neighborhood, " +
                "province=$province, streetNumber=$streetNumber, towncode=$towncode, township=$township)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AddressComponent) return false

        if (adcode != other.adcode) return false
        if (building != other.building) return false
        if (businessAreas != other.businessAreas) return false
        if (city != other.city) return false
        if (citycode != other.citycode) return false
        if (country != other.country) return false
        if (district != other.district) return false
        if (neighborhood != other.neighborhood) return false
        if (province != other.province) return false
        if (streetNumber != other.streetNumber) return false
        if (towncode != other.towncode) return false
        if (township != other.township) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31, in the same order as equals, with null counting
     * as 0, so equal objects hash alike. Example: with only adcode set to "1", the result is 49
     * multiplied by 31 eleven times with Int wraparound.
     */
    override fun hashCode(): Int {
        var result = adcode?.hashCode() ?: 0
        result = 31 * result + (building?.hashCode() ?: 0)
        result = 31 * result + (businessAreas?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (citycode?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (district?.hashCode() ?: 0)
        result = 31 * result + (neighborhood?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (streetNumber?.hashCode() ?: 0)
        result = 31 * result + (towncode?.hashCode() ?: 0)
        result = 31 * result + (township?.hashCode() ?: 0)
        return result
    }


}
