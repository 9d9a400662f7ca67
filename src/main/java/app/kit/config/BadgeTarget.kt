/*
 * Lets a view show a count badge or toggle a plain badge.
 */
package app.kit.config

interface BadgeTarget {
    fun setBadge(number: Int)
    fun setBadge(shown: Boolean)
}
