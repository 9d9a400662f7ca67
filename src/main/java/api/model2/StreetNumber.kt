/*
 * Holds a street-number entry whose fields are all typed Any?, so Gson keeps whatever JSON value
 * it meets. Only street is readable outside. equals, hashCode and toString all use the same five
 * fields.
 */
package api.model2

import com.google.gson.annotations.SerializedName

class StreetNumber {
    @SerializedName(value = "number")
    private var number: Any? = null

    @SerializedName(value = "direction")
    private var direction: Any? = null

    @SerializedName(value = "location")
    private var location: Any? = null

    @SerializedName(value = "distance")
    private var distance: Any? = null

    /**
     * Since the type is Any?, callers must check whether Gson delivered a string or some other
     * value before using it.
     */
    @SerializedName(value = "street")
    var street: Any? = null
        private set

    override fun toString(): String {
        return "StreetNumber(direction=${direction}, distance=${distance}, location=${location}, number=${number}, street=${street})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StreetNumber) return false

        if (direction != other.direction) return false
        if (distance != other.distance) return false
        if (location != other.location) return false
        if (number != other.number) return false
        if (street != other.street) return false

        return true
    }

    /**
     * Starts from direction and folds in the rest with multiplier 31 in equals order, treating
     * null as 0.
     */
    override fun hashCode(): Int {
        var result = direction?.hashCode() ?: 0
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        return result
    }
}
