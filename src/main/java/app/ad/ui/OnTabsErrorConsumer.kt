package app.ad.ui

import io.reactivex.rxjava3.functions.Consumer

/** Ends the loading state when the tabs fail to load. */
class OnTabsErrorConsumer(private val fragment: NewsFeedFragment2) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        fragment.hideLoading(false, e)
    }
}
