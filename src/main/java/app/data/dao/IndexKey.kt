/*
 * Key pairing a timestamp with an integer index, plus an optional extraId.
 */
package app.data.dao

data class IndexKey(
    @JvmField val timestamp: Long,
    @JvmField val index: Int
) {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy. Two keys with the same timestamp and index compare equal whatever their
     * extraId.
     */
    @JvmField var extraId: Int? = null
}
