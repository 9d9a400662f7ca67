/*
 * An item with a code, title, label and mutable rank that sorts by rank alone. Equality and
 * hashing use the four constructor fields, and toString builds its text through the shared
 * decoders.
 */
package app.parcel.model

import app.security.builders.codec.BuilderStringDecoder
import app.security.strings.codec.keyed.KeyedStringDecoder
import guard.strings.NativeStringGuard

class RankedItem(
    @JvmField val code: Int,
    @JvmField val title: String,
    @JvmField val label: String,
    @JvmField var rank:Int,
): Comparable<RankedItem> {
    /**
     * Not part of equals or hashCode, so items that differ only in revision are equal.
     */
    @kotlin.jvm.JvmField
    var revision:Int = 1

    // Negative ranks sort after all non-negative ones.
    override fun compareTo(other: RankedItem): Int {
        // Equal ranks, or any two ranks of -1 or below, compare as 0. So ranks -3 and -7 tie,
        // while 2 and 5 compare by value. An item with rank 0 and a different code also compares
        // as 0 while equals returns false.
        if (this.rank == other.rank || this.rank <= -1 && other.rank <= -1) return 0
        // For example, -2 against 0 returns 1 because the negative rank goes last, and 4 against
        // -1 returns -1.
        return if(this.rank <= -1 || (other.rank > -1 && this.rank > other.rank)) 1
               else -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankedItem) return false
        return code == other.code &&
            title == other.title &&
            label == other.label &&
            rank == other.rank
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + title.hashCode()
        result = 31 * result + label.hashCode()
        // Rank is a var, so changing it after the item is put in a hash-based collection changes
        // its hash.
        result = 31 * result + rank
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(NativeStringGuard.decodeString(byteArrayOf(), 70)).append(code)
            .append(KeyedStringDecoder.decode(byteArrayOf(), 186)).append(title)
            .append(NativeStringGuard.decodeString(byteArrayOf(), 33)).append(label)
            .append(KeyedStringDecoder.decode(byteArrayOf(), 26)).append(rank)
        return BuilderStringDecoder.finishAlternate(byteArrayOf(12), 37, builder)
    }
}
