/*
 * Gson-mapped point of interest in which only name is typed as a string, while every other field
 * is Any?, so numbers, strings, objects or null from JSON all deserialize without type errors.
 */
package api.model2

import com.google.gson.annotations.SerializedName

data class Poi(
    @SerializedName("distance") val distance: Any?,
    @SerializedName("poiweight") val poiweight: Any?,
    @SerializedName("address") val address: Any?,
    @SerializedName("type") val type: Any?,
    @SerializedName("direction") val direction: Any?,
    @SerializedName("location") val location: Any?,
    @SerializedName("name") val name: String?,
    @SerializedName("tel") val tel: Any?,
    @SerializedName("businessarea") val businessarea: Any?,
    @SerializedName("id") val id: Any?
) {
    /**
     * Fields print in alphabetical order rather than declaration order, and StringBuilder.append
     * writes a null field as the text null, so Poi(name=null) with all else null prints null for
     * every field.
     */
    override fun toString(): String {
        return buildString {
            append("Poi(")
            append("address=").append(address)
            append(", businessarea=").append(businessarea)
            append(", direction=").append(direction)
            append(", distance=").append(distance)
            append(", id=").append(id)
            append(", location=").append(location)
            append(", name=").append(name)
            append(", poiweight=").append(poiweight)
            append(", tel=").append(tel)
            append(", type=").append(type)
            append(")")
        }
    }
}
