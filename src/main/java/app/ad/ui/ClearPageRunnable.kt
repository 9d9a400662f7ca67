package app.ad.ui

import app.rx.Action

/** Resets [NewsFeedFragment2.pageDebounceUntil]. */
class ClearPageRunnable(private val owner: NewsFeedFragment2) : Action {
    override fun run() {
        owner.pageDebounceUntil = null
    }
}
