/*
 * Delegates to Kotlin's compareValues, under which null sorts before any value.
 */
package shared.util.compare.order

/** Kotlin's compareValues() for the clean pages' sort comparators. */
object ValueOrdering {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
