/*
 * Holds one page record and makes it Parcelable so it can be passed in a Parcel. Fields are read
 * back in the same order writeToParcel writes them, and equality and hashing use only pageId.
 */
package app.db.entity2

import android.os.Parcel
import android.os.Parcelable
import app.text.StringHelper
import lib.strings.StringDecoder
import strings.lookup.EncodedStringLookup

class PageEntity constructor(
    @JvmField val pageId: Long,
    @JvmField val title: String?,
    @JvmField val timestamp: Long?,
    @JvmField val path: String?,
    @JvmField val expiry: Long?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PageEntity> {
        /**
         * Reads pageId, title, timestamp, path and expiry in write order; as? turns a non-Long
         * value for timestamp or expiry into null.
         */
        override fun createFromParcel(parcel: Parcel): PageEntity = PageEntity(
            pageId = parcel.readLong(),
            title = parcel.readString(),
            timestamp = parcel.readValue(Long::class.java.classLoader) as? Long,
            path = parcel.readString(),
            expiry = parcel.readValue(Long::class.java.classLoader) as? Long
        )

        override fun newArray(size: Int): Array<PageEntity?> = arrayOfNulls(size)
    }

    /**
     * A null path gives false rather than throwing.
     */
    val isPageFile: Boolean
        get() = path != null && path.endsWith(StringDecoder.decode(byteArrayOf(), 71))

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(pageId)
        writeString(title)
        // writeValue instead of writeLong lets a null timestamp come back as null; expiry works
        // the same way.
        writeValue(timestamp)
        writeString(path)
        writeValue(expiry)
    }

    override fun describeContents(): Int = 0

    // Two entities are equal when they share the same pageId.
    override fun equals(other: Any?): Boolean =
        other != null && other is PageEntity && other.pageId == pageId

    /**
     * Matches equals, so two entities with the same pageId hash alike even when their other fields
     * differ.
     */
    override fun hashCode(): Int = pageId.hashCode()

    override fun toString(): String =
        StringHelper.completeString(
            byteArrayOf(0x72),
            91,
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 129))
                .append(pageId)
                .append(StringDecoder.decode(byteArrayOf(), 237)).append(title)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 2)).append(timestamp)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 37))
                .append(path)
                .append(EncodedStringLookup.lookup(byteArrayOf(), 184)).append(expiry)
        )
}
