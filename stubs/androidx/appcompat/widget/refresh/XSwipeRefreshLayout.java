// Stand-in for the pull-to-refresh widget library (XSwipeRefreshLayout), which is not served: AndroidX's
// SwipeRefreshLayout plus the load-more state and listener that the app calls.
package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public enum LoadState { NORMAL, LOADING, NO_MORE, ERROR }

    public interface OnLoadListener {
        void onLoad();
    }

    private LoadState loadState = LoadState.NORMAL;
    private OnLoadListener onLoadListener;

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }
}
