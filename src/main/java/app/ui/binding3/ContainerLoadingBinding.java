/*
 * Data binding for a loading container layout. The constructor maps the root view into three slots
 * and passes the container frame, progress bar and root constraint layout to BaseContainerBinding,
 * then marks itself dirty. With no variables or observed fields, the dirty flag only records a
 * pending rebind, which executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.R;

public class ContainerLoadingBinding extends BaseContainerBinding {

    /**
     * Gives the container and the progress bar slot indexes 1 and 2; slot 0 is the root layout,
     * which has no entry here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // runtime
    public long dirtyFlags = -1L;

    public ContainerLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ContainerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ProgressBar) bindings[2], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdMap.put(R.id.container_layout, 1);
        viewIdMap.put(R.id.loading_pb, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized (this) {
            return !(dirtyFlags == 0x0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
