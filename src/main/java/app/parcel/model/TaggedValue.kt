/*
 * A tag string with a kind and two mutable numbers, major and minor. Equality and hashing cover
 * all four fields, and getType exposes kind. toString builds its text through the shared decoders.
 */
package app.parcel.model

import app.security.builders.codec.BuilderStringDecoder
import app.security.strings.codec.keyed.KeyedStringDecoder
import guard.strings.NativeStringGuard

class TaggedValue(
    @JvmField var major:Int,
    @JvmField val kind:Int,
    @JvmField val tag: String,
    @JvmField var minor:Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedValue) return false
        return major == other.major &&
            kind == other.kind &&
            tag == other.tag &&
            minor == other.minor
    }

    override fun hashCode(): Int {
        // Major and minor are vars and both feed the hash, so changing either one changes the hash
        // code.
        var result = major
        result = 31 * result + kind
        result = 31 * result + tag.hashCode()
        result = 31 * result + minor
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(NativeStringGuard.decodeString(byteArrayOf(), 85)).append(major)
            .append(KeyedStringDecoder.decode(byteArrayOf(), 65)).append(kind)
            .append(NativeStringGuard.decodeString(byteArrayOf(), 24)).append(tag)
            .append(NativeStringGuard.decodeString(byteArrayOf(), 33))
            .append(minor)
        return BuilderStringDecoder.finish(byteArrayOf(), 8, builder)
    }

    /**
     * Returns kind, not tag.
     */
    fun getType(): Int {
        return kind
    }

}
