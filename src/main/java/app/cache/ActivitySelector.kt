/*
 * Each call flips the flag and returns it: true, false, true and so on.
 */
package app.cache

/** Picks which of the two lock activities the next start uses: they take turns. */
object ActivitySelector {
    private var primary = false

    @JvmStatic
    @Synchronized
    fun isPrimary(): Boolean {
        primary = !primary
        return primary
    }
}
