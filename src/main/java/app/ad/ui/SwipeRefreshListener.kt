/*
 * Turns a pull-to-refresh gesture into a refresh request on the owning fragment's view model.
 */
package app.ad.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(private val owner: NewsFeedFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.refresh(true)
    }
}
