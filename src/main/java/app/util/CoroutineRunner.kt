/*
 * Compares two longs in ascending order, answering negative, zero or positive.
 */
package app.util

/** Comparison helper that the clean pages' comparators call. */
object CoroutineRunner {
    fun compareLongs(a: Long, b: Long): Int = a.compareTo(b)
}
