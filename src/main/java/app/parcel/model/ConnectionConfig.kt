/*
 * Holds a label, a detail text and up to three optional coordinates as one value, with equality
 * and hashing taken over all five fields. toString appends fixed fragments and each field's text
 * into one builder, then returns what BuilderStringDecoder.finish makes of it.
 */
package app.parcel.model

import app.security.builders.codec.BuilderStringDecoder
import app.security.strings.codec.keyed.KeyedStringDecoder
import guard.strings.NativeStringGuard

class ConnectionConfig(
    @JvmField val label: String,
    @JvmField val detail: String,
    @JvmField val first: Coordinate?,
    @JvmField val second: Coordinate?,
    @JvmField val third: Coordinate?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionConfig) return false
        // Coordinates are compared with Coordinate's own equals; two nulls in the same slot count
        // as equal.
        return label == other.label &&
            detail == other.detail &&
            first == other.first &&
            second == other.second &&
            third == other.third
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + detail.hashCode()
        // A missing coordinate adds 0. Each slot is scaled by its own power of 31, so a coordinate
        // in first place and the same one in second hash differently.
        result = 31 * result + (first?.hashCode() ?: 0)
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(NativeStringGuard.decodeString(byteArrayOf(), 158)).append(label)
            .append(KeyedStringDecoder.decode(byteArrayOf(), 98)).append(detail)
            .append(KeyedStringDecoder.decode(byteArrayOf(), 1)).append(first)
            .append(NativeStringGuard.decodeString(byteArrayOf(), 193)).append(second)
            .append(KeyedStringDecoder.decode(byteArrayOf(), 117)).append(third)
        return BuilderStringDecoder.finish(byteArrayOf(), 5, builder)
    }
}
