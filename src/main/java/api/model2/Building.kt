/*
 * Gson-mapped name and type pair typed as Any?, so any JSON value or null fits either field.
 */
package api.model2

import com.google.gson.annotations.SerializedName

data class Building(
    @SerializedName("name") val name: Any?,
    @SerializedName("type") val type: Any?
) {
    override fun toString(): String {
        return "Building(name='$name', type='$type')"
    }
}
