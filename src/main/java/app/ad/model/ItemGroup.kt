/*
 * hasItems treats a missing list and an empty list alike, both as no pages.
 */
package app.ad.model

import com.google.gson.annotations.SerializedName

/** The pages that the online config offers to open at random (AppConfig.record). */
class ItemGroup {

    @SerializedName("items")
    val items: List<Item>? = null

    fun hasItems(): Boolean = !items.isNullOrEmpty()
}
