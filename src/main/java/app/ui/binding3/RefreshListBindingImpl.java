/*
 * Binds a list page whose bindings array holds the root in slot 0, the included error panel
 * binding in slot 1, and the refresh layout and list, found by id, in slots 2 and 3. This binding
 * passes its work on to toolbarBinding. Invalidation, pending checks, execution and the lifecycle
 * owner all reach toolbarBinding after this binding has handled its own state.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.news.R;

/** Binding of layout news_fragment_news_single (a news tab's list): its error panel, refresh layout and list. */
public class RefreshListBindingImpl extends RefreshListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearBindingBase) bindings[1],
                (XSwipeRefreshLayout) bindings[2], (XRecyclerView) bindings[3], (ConstraintLayout) bindings[0]);
        // With mContainingBinding set, rebind requests from the inner binding are routed to this
        // one, so both rebind together.
        toolbarBinding.mContainingBinding = this;
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Size 4 matches the length of the bindings array passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{}, new int[]{}, new int[]{R.layout.news_layout_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refresh_layout, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks this binding dirty. toolbarBinding keeps its own flags and is
            // invalidated on the next line.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
        toolbarBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // This binding's flags are checked first; only when they are clear does toolbarBinding's
        // state decide.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
