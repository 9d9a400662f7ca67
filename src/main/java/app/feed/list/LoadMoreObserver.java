/*
 * Handles a page of results that arrives after a load-more request on the fragment's list. A null
 * or empty page switches the refresh layout's footer to NO_MORE and leaves the adapter alone. Any
 * other page switches the footer back to NORMAL and runs through the view model's addPlaceholders
 * with false. It is then appended to the adapter's items, and the adapter is resubmitted with the
 * load state as the last display element.
 */
package app.feed.list;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import support.lifecycle.LiveDataObserver;
import common.widget.recycler.loadmore.adapter.FeedAdapter;

import app.log.Logger;
import app.ui.container.DefaultTitleProvider;
import api.model.TaggedValue;
import app.ui.binding3.RefreshListBinding;
import lib.strings.StringDecoder;

public final class LoadMoreObserver implements LiveDataObserver {
    public final NewsSingleFragment $presenter;

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = $presenter;
        TaggedValue response = (TaggedValue) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringDecoder.decode(new byte[]{}, 241));
        List data = (List) response.getData();
        // z stays true, meaning nothing more to load, unless the page holds at least one item, so
        // a null list and an empty list are handled alike.
        boolean z = true;
        Logger.info(
                DefaultTitleProvider.INSTANCE,
                StringDecoder.decode(new byte[]{}, 141),
                StringDecoder.decode(new byte[]{}, 236));
        if (data != null && !data.isEmpty()) {
            z = false;
        }
        if (z) {
            ((RefreshListBinding) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            XSwipeRefreshLayout refreshLayout = ((RefreshListBinding) newsSingleFragment.getBinding()).refreshLayout;
            XSwipeRefreshLayout.LoadState state = XSwipeRefreshLayout.LoadState.NORMAL;
            refreshLayout.setLoadState(state);
            // Append the new items and keep the load-state footer at the end.
            FeedAdapter adapter = newsSingleFragment.getAdapter();
            List<Object> list = ((NewsSingleViewModel) newsSingleFragment.getViewModel()).addPlaceholders(false, data);
            Objects.requireNonNull(adapter);
            Intrinsics.checkNotNullParameter(list, "list");
            adapter.items.addAll(list);
            ArrayList displayItems = new ArrayList<>();
            // The state object is added only to this fresh copy and never to adapter.items, so
            // repeated loads do not pile up footers in the stored list.
            displayItems.addAll(adapter.items);
            displayItems.add(state);
            adapter.submitItems(displayItems);
            adapter.notifyDataSetChanged();
        }
    }

    public LoadMoreObserver(NewsSingleFragment $receiver) {
        this.$presenter = $receiver;
    }
}
