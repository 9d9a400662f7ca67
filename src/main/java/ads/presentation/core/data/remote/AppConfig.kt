/*
 * Gson fills the private fields by reflection, and the accessors return them, so a config without
 * "group", or a group without "items", yields null.
 */
package ads.presentation.core.data.remote

import ads.presentation.core.data.remote.items.AdItem
import com.google.gson.annotations.SerializedName

/** The ads' remote config: the group of background-ad items that the work queue shows. */
class AppConfig {

    @SerializedName("group")
    private val group: Group? = null

    fun group(): Group? = group

    class Group {
        @SerializedName("items")
        private val items: List<AdItem>? = null

        fun items(): List<AdItem>? = items
    }
}
