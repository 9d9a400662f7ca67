/*
 * Model with a constant type of 0; equals accepts any MenuDefaultItem and hashCode is a constant,
 * so the equality contract holds, while toString builds its text through TextCodec.
 */
package app.mine.menu.model

import app.util.text.codec.TextCodec

// Carries no data of its own: every instance equals every other
class MenuDefaultItem {

    val type: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MenuDefaultItem
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        // Every TextCodec call writes into this one builder, and finishString returns the finished
        // text.
        val builder = StringBuilder()
        TextCodec.appendInt(byteArrayOf(), 83, builder, 0)
        TextCodec.appendObject(byteArrayOf(), 178, builder, null)
        TextCodec.appendValue(byteArrayOf(), 161, builder, null)
        TextCodec.appendObject(byteArrayOf(), 76, builder, null)
        return TextCodec.finishString(byteArrayOf(34), 11, builder)
    }
}
