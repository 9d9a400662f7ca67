/*
 * Load-more listener for a swipe-refresh list. When the list reaches its end, it reads the
 * fragment's news params and calls the view model's loadNews with false and the params' second
 * value. If the fragment has no params, it passes null instead.
 */
package app.feed.list;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import app.ui.transition.StringPair;

/** Loads a news tab's next page when its list reaches the end. */
public final class LoadMoreListener implements XSwipeRefreshLayout.OnLoadListener {
    public final NewsSingleFragment $presenter;

    public LoadMoreListener(NewsSingleFragment $receiver) {
        this.$presenter = $receiver;
    }

    @Override
    public final void onLoad() {
        StringPair params = $presenter.getNewsParams();
        ((NewsSingleViewModel) $presenter.getViewModel()).loadNews(false, params == null ? null : params.getSecond());
    }
}
