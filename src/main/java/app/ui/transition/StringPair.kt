/*
 * Holds an immutable Parcelable pair of strings with value equality: equals compares first, then
 * second, and hashCode is first.hashCode() * 31 + second.hashCode(). writeToParcel writes first
 * and then second, and CREATOR reads them back in that order.
 */
package app.ui.transition

import android.os.Parcel
import android.os.Parcelable
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

class StringPair(val first: String, val second: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is StringPair)
            return false

        if (first != other.first)
            return false

        return second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()

        // With hashes 1 and 2 this gives 1 * 31 + 2 = 33, while the swapped pair gives 2 * 31 + 1
        // = 63, so order matters.
        result = result * 31 + second.hashCode()

        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(), 104
        ) + first + ResourceStringDecoder.decode(
            byteArrayOf(), 129
        ) + second + ')'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = object : Parcelable.Creator<StringPair> {
            override fun createFromParcel(source: Parcel): StringPair {
                // Arguments are evaluated left to right, so first is read before second, matching
                // the write order.
                return StringPair(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<StringPair?> {
                return arrayOfNulls(size)
            }
        }
    }
}
