// Stand-in for the pull-to-refresh widget library's XRecyclerView, which is not served: a plain RecyclerView.
package androidx.appcompat.widget.refresh.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
