/*
 * ValueCache keeps one value with the time it was set; ValueFormatter keeps only a text's letters
 * and digits.
 */
package app.base.core.support.util

/** One value kept for [periodMs] from its [timestamp]; [get] gives null once the period is over. */
class ValueCache<T>(private val periodMs: Long) {
    @Volatile
    var value: T? = null

    @Volatile
    var timestamp: Long = 0L

    /**
     * E.g. with periodMs 60000 and a set at t, get at t+59999 gives the value and get at t+60000
     * gives null.
     */
    fun get(): T? = if (System.currentTimeMillis() - timestamp < periodMs) value else null

    /** Keeps [value] from now on. */
    fun set(value: T) {
        this.value = value
        timestamp = System.currentTimeMillis()
    }
}

/** The build text ("package/version") as the reports name it: its letters and digits only. */
object ValueFormatter {
    @JvmStatic
    fun format(text: String): String = text.filter { it.isLetterOrDigit() }
}
