/*
 * Pairs a title and subtitle with an optional list of blocks. Equality and hashing cover all three
 * fields, and toString builds its text through the shared decoders.
 */
package app.parcel.model

import app.security.builders.codec.BuilderStringDecoder
import app.security.strings.codec.keyed.KeyedStringDecoder
import guard.strings.NativeStringGuard

class ItemGroup(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val items: List<NamedSuspendBlock>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemGroup) return false
        // Lists compare element by element in order, using NamedSuspendBlock's equals.
        return title == other.title &&
            subtitle == other.subtitle &&
            items == other.items
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        // A null list adds 0 and an empty list adds 1, so they hash differently and are also
        // unequal.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(KeyedStringDecoder.decode(byteArrayOf(), 38))
            .append(title).append(NativeStringGuard.decodeString(byteArrayOf(), 87))
            .append(subtitle)
            .append(NativeStringGuard.decodeString(byteArrayOf(), 212)).append(items)
        return BuilderStringDecoder.finish(byteArrayOf(), 72, builder)
    }
}
