/*
 * Connects the swipe-to-refresh gesture to the fragment: each pull calls reload on the fragment
 * given at construction.
 */
package app.feed.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import codec.text.StringCodec;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment $presenter;

    @Override
    public final void onRefresh() {
        NewsSingleFragment newsSingleFragment = $presenter;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        // A null stored fragment throws here, before reload is reached.
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringCodec.decode(new byte[]{}, 188));
        newsSingleFragment.reload();
    }

    public RefreshListener(NewsSingleFragment $receiver) {
        this.$presenter = $receiver;
    }
}
