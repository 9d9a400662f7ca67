/*
 * Scroll listener that asks the view model for more data whenever the list cannot scroll further
 * down. It enables pull-to-refresh only at the top of the list.
 */
package app.ad.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ad.ui.databinding.NewsFeedBinding as FeedViewBinding
import app.adapter.ItemAdapter

internal class LoadMoreScrollListener(
    view: RecyclerView,
    val presenter: FragmentHost,
    owner: ItemAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        // This check runs on every scroll event while at the bottom, so refresh(false) can be
        // requested repeatedly.
        if (!recyclerView.canScrollVertically(1)) {
            presenter.viewModel.refresh(false)
        }
        // Throws ClassCastException if the host's binding is not the feed binding.
        val swipeRefresh: SwipeRefreshLayout = (presenter.binding as FeedViewBinding).refreshLayout

        // pull-to-refresh only while the list is scrolled to the top
        swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
