/*
 * Abstract binding for a list screen with a toolbar, a swipe-refresh layout, a recycler view and a
 * root layout. The toolbar is held as its own LinearBindingBase binding rather than as a plain
 * view, and every field is fixed at construction.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final LinearBindingBase toolbarBinding;
    public final XSwipeRefreshLayout refreshLayout;
    public final XRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public RefreshListBinding(Object bindings, View root, int i, LinearBindingBase toolbarBinding, XSwipeRefreshLayout refreshLayout, XRecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(bindings, root, i);
        this.toolbarBinding = toolbarBinding;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
