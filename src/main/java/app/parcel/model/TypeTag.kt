/*
 * Wraps one mutable type name. Equality, hashing and getType all go through that name, and
 * toString builds its text through the shared decoders.
 */
package app.parcel.model

import app.security.builders.codec.BuilderStringDecoder
import app.security.strings.codec.keyed.KeyedStringDecoder
import guard.strings.NativeStringGuard

class TypeTag(@JvmField var typeName: String) {

    fun getType() = typeName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeTag) return false
        return typeName == other.typeName
    }

    /**
     * Follows typeName, so reassigning it changes the hash code.
     */
    override fun hashCode() = typeName.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(KeyedStringDecoder.decode(byteArrayOf(), 138)).append(typeName)
        return BuilderStringDecoder.finish(byteArrayOf(), 152, builder)
    }

    companion object {
        // Decoded once at class load; the results are not used.
        init {
            NativeStringGuard.decodeString(byteArrayOf(), 143)
            NativeStringGuard.decodeString(byteArrayOf(), 18)
            KeyedStringDecoder.decode(byteArrayOf(), 218)
            NativeStringGuard.decodeString(byteArrayOf(), 10)
            KeyedStringDecoder.decode(byteArrayOf(), 73)
        }
    }

}
