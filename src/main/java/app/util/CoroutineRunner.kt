package app.util

/** Comparison helper that the clean pages' comparators call. */
object CoroutineRunner {
    fun compareLongs(a: Long, b: Long): Int = a.compareTo(b)

    /** Sorts [list] in place by [comparator] (the compiled form of MutableList.sortWith). */
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
