/*
 * Receives a result addressed to a NewsFeedFragment.
 */
package app.ad.ui

interface Receiver {
    fun onResult(fragment: NewsFeedFragment)
}
