package api.model2

import com.google.gson.annotations.SerializedName as oOOo0O0

data class Building(
    @oOOo0O0("name") val name: Any?,
    @oOOo0O0("type") val type: Any?
) {
    /**
     * Values are quoted even when null, which prints as 'null'.
     */
    override fun toString(): String {
        return "Building(name='$name', type='$type')"
    }
}
