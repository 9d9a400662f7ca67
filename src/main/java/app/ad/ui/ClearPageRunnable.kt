/*
 * An Rx action that, when run, sets the owner fragment's disposable field to null.
 */
package app.ad.ui

import io.reactivex.rxjava3.functions.Action

/** Resets [NewsFeedFragment2.pageDebounceUntil]. */
class ClearPageRunnable(private val owner: NewsFeedFragment2) : Action {
    override fun run() {
        owner.disposable = null
    }
}
