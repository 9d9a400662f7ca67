/*
 * Delegates to the standard compareValues, which orders null before any non-null value and treats
 * two nulls as equal.
 */
package common.util.collection.compare

/** Kotlin's compareValues() for the app manager's sort comparator. */
object Comparisons {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
