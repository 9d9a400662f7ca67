/*
 * Parcelable group of MenuItem entries: the parcel holds an item count, then each item's fields
 * written inline, then sectionId.
 */
package app.mine.menu.model

import android.os.Parcel
import android.os.Parcelable

data class MenuSection(
    val items: List<MenuItem>,
    val sectionId: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeLong(sectionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuSection> {
        override fun createFromParcel(parcel: Parcel): MenuSection {
            val size = parcel.readInt()

            // MutableList runs this block once per index in order, and each call consumes one
            // item's five fields; with size 2, two items are read before the long.
            val items = MutableList(size) {
                MenuItem.CREATOR.createFromParcel(parcel)
            }

            val sectionId = parcel.readLong()

            return MenuSection(items, sectionId)
        }

        override fun newArray(size: Int): Array<MenuSection?> {
            return arrayOfNulls(size)
        }
    }
}
