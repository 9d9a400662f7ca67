/*
 * A binding with no variables for a layout holding a container FrameLayout and a progress bar. The
 * constructor lets mapBindings collect the root and both views into an array by slot, keeps them
 * in fields and tags the root with itself. Its dirty flags only record whether a rebind is
 * pending.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.R;

/** Binding of layout news_fragment_tt (the content SDK's news page): the SDK page's container and the loading bar. */
public class BannerAdManager extends ViewDataBinding {

    /**
     * View ids of the two children, mapped to their array slots. Slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.container_layout, 1);
        viewIdMap.put(R.id.loading_pb, 2);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout containerLayout;
    public final ProgressBar loadingView;

    public long dirtyFlags = -1L;

    public BannerAdManager(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private BannerAdManager(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.containerLayout = (FrameLayout) bindings[1];
        this.loadingView = (ProgressBar) bindings[2];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stays set until executeBindings clears it, so hasPendingBindings answers
            // true in between.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
