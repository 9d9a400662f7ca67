/*
 * A hash key built from a string key and an optional ViewCreator, with a mutable AdCallback
 * attached.
 */
package app.pair

import app.ad.container.listener.AdCallback
import app.events.click.ViewCreator

internal class CacheKey(
    val key: String,
    val manager: ViewCreator?
) {
    var config: AdCallback? = null

    /**
     * Equality and hashCode use only key and manager. Changing config therefore leaves a stored
     * key's hash and equality unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false

        if (key != other.key) return false
        if (manager != other.manager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (manager?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 158) + key +
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 167) + manager + ")"
    }
}
