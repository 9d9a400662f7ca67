package app.ad.ui

import android.view.View
import app.ad.ui.core.view.databinding.TabNewsFeedListBinding
import io.reactivex.rxjava3.functions.Action

/** Hides the loading view once the tabs' load ends. */
class OnTabsLoadEndAction(private val fragment: NewsFeedFragment2) : Action {
    override fun run() {
        (fragment.currentBinding as? TabNewsFeedListBinding)?.loadingView?.visibility = View.GONE
    }
}
