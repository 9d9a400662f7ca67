/*
 * Parcelable menu entry: writeToParcel writes type, title, subtitle, iconUrl and badgeCount in
 * that order, and CREATOR reads them back in the same order, so the two must change together.
 */
package app.mine.menu.model

import android.os.Parcel
import android.os.Parcelable

data class MenuItem(
    val type: Int,
    val title: String,
    val subtitle: String = "",
    var iconUrl: String = "",
    var badgeCount: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(iconUrl)
        parcel.writeInt(badgeCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            // The !! holds because writeToParcel only writes the non-null String fields; a parcel
            // from another writer with a null in one of these slots throws NullPointerException.
            return MenuItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
