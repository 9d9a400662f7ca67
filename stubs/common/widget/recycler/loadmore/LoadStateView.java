// Stand-in for the pull-to-refresh widget library's load-more footer, which is not served: a view that
// keeps the load state it is given.
package common.widget.recycler.loadmore;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

public class LoadStateView extends FrameLayout {

    private XSwipeRefreshLayout.LoadState loadState = XSwipeRefreshLayout.LoadState.NORMAL;

    public LoadStateView(Context context) {
        super(context);
    }

    public void setLoadState(XSwipeRefreshLayout.LoadState state) {
        loadState = state;
    }
}
