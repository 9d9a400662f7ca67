/*
 * Holds the fragment as a feed presenter callback, adding nothing beyond storing that reference.
 */
package app.feed.list;

import common.widget.recycler.loadmore.FeedPresenterCallback;

public final class PresenterHolder implements FeedPresenterCallback {
    public final NewsSingleFragment presenter;

    public PresenterHolder(NewsSingleFragment presenter) {
        this.presenter = presenter;
    }
}
