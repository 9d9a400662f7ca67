/*
 * Applies the result of a full refresh to the fragment's list. A failed response is logged with
 * its code and message. A successful response with items is reordered, the adapter is attached if
 * needed, ads held by the old rows are closed, and the adapter's items are replaced. After a
 * failure or an empty success, the empty layout is shown only when the adapter has no items, so
 * rows already on screen stay. In every case the news page callback, if present, is then told
 * whether the response succeeded.
 */
package app.feed.list;

import android.widget.LinearLayout;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import support.lifecycle.LiveDataObserver;
import codec.text.StringCodec;
import common.widget.recycler.loadmore.LoadStateView;
import common.widget.recycler.loadmore.adapter.FeedAdapter;

import app.ad.container.listener.AdCallback;
import app.log.Logger;
import app.ui.container.DefaultTitleProvider;
import app.ui.transition.LifecycleCallbacks;
import app.ui.transition.ShareItem;
import api.model.TaggedValue;
import app.ui.binding3.RefreshListBinding;
import app.pair.CacheKey;
import lib.strings.StringDecoder;

public final class RefreshResultObserver implements LiveDataObserver {
    public final NewsSingleFragment $presenter;

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = $presenter;
        TaggedValue response = (TaggedValue) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringCodec.decode(new byte[]{}, 87));
        Intrinsics.checkNotNullExpressionValue(response, StringCodec.decode(new byte[]{}, 209));
        XSwipeRefreshLayout refreshLayout = ((RefreshListBinding) newsSingleFragment.getBinding()).refreshLayout;
        // Stopped before any branch, so the spinner ends whether the response failed, succeeded or
        // came back empty.
        refreshLayout.setRefreshing(false);
        if (!response.isSuccess()) {
            Logger.info(
                    DefaultTitleProvider.INSTANCE,
                    StringDecoder.decode(new byte[]{}, 52),
                    StringDecoder.decode(new byte[]{}, 171)
                            + response.getCode() + StringCodec.decode(new byte[]{}, 235)
                            + response.getMessage());
            // A failure keeps the old rows; the empty layout appears only when there was nothing
            // shown before.
            if (newsSingleFragment.getAdapter().items.isEmpty()) {
                LinearLayout linearLayout = ((RefreshListBinding) newsSingleFragment.getBinding()).toolbarBinding.emptyLayout;
                // 0 is View.VISIBLE.
                linearLayout.setVisibility(0);
            }
        } else {
            Collection data = (List) response.getData();
            boolean z = true;
            if (data != null && !data.isEmpty()) {
                z = false;
            }
            if (!z) {
                NewsSingleViewModel viewModel = (NewsSingleViewModel) newsSingleFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(data, StringDecoder.decode(new byte[]{}, 23));
                // A mutable copy, so the swap below reorders this list and not the response's own
                // one.
                List items = CollectionsKt.toMutableList(data);
                // Move the first item of type 1 to the top of the list.
                int index = 0;
                ShareItem first = null;
                // Stops at the first match: types [0, 2, 1, 1] give index 2, and the swap yields
                // [1, 2, 0, 1], so the former first item takes the vacated slot rather than
                // shifting down.
                for (int i = 0; i < items.size(); i++) {
                    // Every element is cast to ShareItem; any element of another type throws
                    // ClassCastException.
                    ShareItem candidate = (ShareItem) items.get(i);
                    if (candidate.getType() == 1) {
                        first = candidate;
                        index = i;
                        break;
                    }
                }
                // No match, or a match already at position 0, leaves the order as it came.
                if (first != null && index > 0) {
                    Collections.swap(items, index, 0);
                }
                Logger.info(
                        DefaultTitleProvider.INSTANCE,
                        StringCodec.decode(new byte[]{}, 79),
                        StringDecoder.decode(new byte[]{}, 89));
                // The adapter is attached on the first non-empty successful refresh and never
                // replaced afterwards.
                if (((RefreshListBinding) newsSingleFragment.getBinding()).recyclerView.getAdapter() == null) {
                    RecyclerView recyclerView = ((RefreshListBinding) newsSingleFragment.getBinding()).recyclerView;
                    recyclerView.setAdapter(newsSingleFragment.getAdapter());
                }
                // Release the ads held by the previous items.
                for (Object item : newsSingleFragment.getAdapter().items) {
                    // Only CacheKey rows carry an ad, and those with a null config are skipped;
                    // this loop must run before the clear below, which drops the old rows.
                    if (item instanceof CacheKey) {
                        AdCallback ad = ((CacheKey) item).getConfig();
                        if (ad == null) {
                            continue;
                        }
                        ad.close();
                    }
                }
                // Replace the adapter's items and append the load-state footer.
                FeedAdapter adapter = newsSingleFragment.getAdapter();
                // The refresh path passes true here, where the load-more path passes false.
                List<Object> list = ((NewsSingleViewModel) newsSingleFragment.getViewModel()).addPlaceholders(true, items);
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(list, "list");
                // Clearing before addAll makes a refresh a full replacement, whereas load-more
                // only appends.
                adapter.items.clear();
                adapter.items.addAll(list);
                ArrayList displayItems = new ArrayList<>();
                // As in load-more, the state is added to the display copy only, so adapter.items
                // holds no footer.
                displayItems.addAll(adapter.items);
                XSwipeRefreshLayout.LoadState state = XSwipeRefreshLayout.LoadState.NORMAL;
                displayItems.add(state);
                adapter.submitItems(displayItems);
                adapter.notifyDataSetChanged();
                // The footer view is also set to NORMAL directly, but only if the adapter already
                // holds one.
                LoadStateView loadStateView = adapter.loadStateView;
                if (loadStateView != null) {
                    loadStateView.setLoadState(state);
                }
            } else if (newsSingleFragment.getAdapter().items.isEmpty()) {
                LinearLayout linearLayout2 = ((RefreshListBinding) newsSingleFragment.getBinding()).toolbarBinding.emptyLayout;
                linearLayout2.setVisibility(0);
            }
        }
        // Runs after every branch, so the page callback hears about failures as well as successes.
        LifecycleCallbacks focusCallback = newsSingleFragment.getNewsViewModel().getNewsPage();
        if (focusCallback != null) {
            boolean isSuccess = response.isSuccess();
            focusCallback.onFocusChanged(isSuccess);
        }
    }

    public RefreshResultObserver(NewsSingleFragment $receiver) {
        this.$presenter = $receiver;
    }
}
