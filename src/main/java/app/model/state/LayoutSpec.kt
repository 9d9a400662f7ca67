package app.model.state

import app.parcel.model.ParcelableBase
import app.parcel.model.UpdateInfo

/**
 * What the Wi-Fi home page shows: the header's quick functions ([primaryItems]), the stored scene list
 * ([secondaryItems]), the function grid ([menus]), the usage records ([actions]) and the footer's day count.
 * A click hands the list of the clicked item's kind back to the data source.
 */
data class LayoutSpec(
    val primaryItems: List<UpdateInfo>,
    val secondaryItems: List<UpdateInfo>,
    val menus: List<UpdateInfo>?,
    val actions: List<ParcelableBase>,
    val count: Int
)
