// Stand-in for the pull-to-refresh widget library's load-more adapter, which is not served: the app's item
// adapter with the item list, submit and footer members that the app calls.
package common.widget.recycler.loadmore.adapter;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import app.adapter.ItemAdapter;
import common.widget.recycler.loadmore.LoadStateView;

public class FeedAdapter extends ItemAdapter {

    /** The loaded items, without the load-state footer. */
    public final List<Object> items = new ArrayList<>();

    public LoadStateView loadStateView;

    /** Shows the list; a load state in it goes to the footer view (not shown as an item here). */
    public void submitItems(List<Object> list) {
        List<Object> shown = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof XSwipeRefreshLayout.LoadState) {
                if (loadStateView != null) loadStateView.setLoadState((XSwipeRefreshLayout.LoadState) item);
            } else {
                shown.add(item);
            }
        }
        setData(shown);
    }
}
