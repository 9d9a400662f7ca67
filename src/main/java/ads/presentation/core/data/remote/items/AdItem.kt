/*
 * Gson sets key and type by reflection from the JSON fields of the same names; the accessors only
 * return them.
 */
package ads.presentation.core.data.remote.items

import com.google.gson.annotations.SerializedName

/** One background-ad item of the remote config: its [key] (where its last use is stored) and its [type]. */
class AdItem {

    @SerializedName("key")
    private val key: String = ""

    @SerializedName("type")
    private val type: String = ""

    fun key(): String = key

    fun type(): String = type
}
