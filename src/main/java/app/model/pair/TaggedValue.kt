/*
 * Pairs a tag string with an optional payload and adds a mutable slot for an ad callback.
 */
package app.model.pair

import app.ad.container.listener.AdCallback
import app.events.click.ViewCreator

data class TaggedValue(
    val tag: String, val payload: ViewCreator?
) {

    /**
     * The holder is excluded from equals and hashCode, so two equal items can still carry
     * different callbacks.
     */
    var holder: AdCallback? = null

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 245))
            .append(tag)
            .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 125)).append(payload)
        return ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOoOOoo(byteArrayOf(), 45, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedValue) return false

        // Equality compares only tag and payload.
        if (tag != other.tag) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        // A null payload adds 0, so tag "a" (hash 97) with no payload hashes to 31 * 97 = 3007.
        return 31 * tag.hashCode() + (payload?.hashCode() ?: 0)
    }
}
