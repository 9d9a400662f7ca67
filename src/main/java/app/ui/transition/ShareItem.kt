/*
 * Holds a share target's text, uri, type, tags and mime as a Parcelable record. writeToParcel
 * writes a leading int and then each field in a fixed order, and CREATOR reads them back in
 * exactly that order, so the two must change together. The pending consumer of a TransitionGroup
 * is transient and never written, so every copy built by CREATOR starts with it null.
 */
package app.ui.transition

import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.Consumer
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

class ShareItem : Parcelable {
    var title: String? = null
    var summary: String? = null

    var enabled = false

    var uri: String? = null
    var owner: String? = null
    var extra: String? = null
    var type = 0
    @kotlin.jvm.Transient
    var pending: Consumer<TransitionGroup>? = null

    var label: String? = null
    var tags: List<String>? = null
    var mime: String? = null

    /**
     * Defaults to a decoded resource string; createFromParcel keeps this default when the parcel
     * holds a null note.
     */
    var note: String =
        ResourceStringDecoder.decode(byteArrayOf(), 246)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins decoded separators with the field values; a null field shows as the text null.
     */
    override fun toString(): String {
        return ResourceStringDecoder.decode(
            byteArrayOf(), 154
        ) + type + ResourceStringDecoder.decode(
            byteArrayOf(), 15
        ) + label + ResourceStringDecoder.decode(
            byteArrayOf(), 20
        ) + uri + StringDecoder.decode(
            byteArrayOf(), 189
        ) + mime + ResourceStringDecoder.decode(
            byteArrayOf(), 116
        ) + extra + ResourceStringDecoder.decode(
            byteArrayOf(), 237
        ) + tags + ResourceStringDecoder.decode(byteArrayOf(), 0) + title + ")"
    }

    // A marker int, then the fields (the transient pending consumer is not parceled).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(uri)
        dest.writeString(owner)
        dest.writeString(extra)
        dest.writeInt(type)
        dest.writeString(label)
        dest.writeStringList(tags)
        dest.writeString(mime)
        dest.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareItem> = object : Parcelable.Creator<ShareItem> {
            override fun createFromParcel(source: Parcel): ShareItem {
                // Skips the leading int that writeToParcel writes, without checking its value.
                source.readInt()
                return ShareItem().apply {
                    title = source.readString()
                    summary = source.readString()
                    // Stored as 1 or 0; any nonzero int reads back as true.
                    enabled = source.readInt() != 0
                    uri = source.readString()
                    owner = source.readString()
                    extra = source.readString()
                    type = source.readInt()
                    label = source.readString()
                    // Pairs with writeStringList, so a list written as null comes back null.
                    tags = source.createStringArrayList()
                    mime = source.readString()
                    note = source.readString() ?: note
                }
            }

            override fun newArray(size: Int): Array<ShareItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
