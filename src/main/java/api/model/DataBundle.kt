/*
 * Holds an optional StringPair, a timestamp and an optional mutable list of FeedCard items, with
 * equality and hashing over all three fields.
 */
package api.model

/**
 * 存储和键值对
 */

class DataBundle(
    var pair: StringPair? = null,
    var timestamp: Long = 0L,
    var items: MutableList<FeedCard>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataBundle) return false

        if (pair != other.pair) return false
        if (timestamp != other.timestamp) return false
        // List equality compares contents in order, so two bundles holding different list
        // instances with equal cards in the same order still match.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null pair needs no branch here: Kotlin's Any?.hashCode extension returns 0 for null,
        // matching how a null items list is handled below.
        var result = pair.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 104)).append(pair)
            .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 37)).append(timestamp)
            .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 218)).append(items)
        return ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oO0000oO(byteArrayOf(-104), 177, builder)
    }
}
