/*
 * Holds a name and a value, both defaulting to empty strings, compared and hashed by both fields
 * together.
 */
package api.model

/**
 * 键值
 */

class StringPair(
    var name: String = "",
    val value: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringPair) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // The name hash seeds the result and the value hash is mixed in after multiplying by 31,
        // so equal pairs always produce equal hashes.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 88)).append(name)
            .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 57)).append(value)
        return ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oO0000oO(byteArrayOf(102), 79, builder)
    }
}
