package api.model2

import com.google.gson.annotations.SerializedName as oOOo0O0

data class Poi(
    @oOOo0O0("distance") val distance: Any?,
    @oOOo0O0("poiweight") val poiweight: Any?,
    @oOOo0O0("address") val address: Any?,
    @oOOo0O0("type") val type: Any?,
    @oOOo0O0("direction") val direction: Any?,
    @oOOo0O0("location") val location: Any?,
    @oOOo0O0("name") val name: String?,
    @oOOo0O0("tel") val tel: Any?,
    @oOOo0O0("businessarea") val businessarea: Any?,
    @oOOo0O0("id") val id: Any?
) {
    /**
     * Fields are appended alphabetically, not in declaration order. Any? values print through
     * their own toString.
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
