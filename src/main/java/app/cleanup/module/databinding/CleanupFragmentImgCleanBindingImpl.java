/*
 * Ties the image clean page's two text buttons to its binding. mapBindings fills a three-slot
 * array: slot 0 is the root, and slots 1 and 2 are the clean and action buttons by viewsWithIds.
 * The private constructor casts them to TextView for the superclass. Clearing the root's binding
 * tag and tagging the root with this object lets the library find the binding from the view later.
 * A dirty flag under the object's lock tracks whether a rebind is pending.
 */
package app.cleanup.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_img_clean (root tag "32"). */
public class CleanupFragmentImgCleanBindingImpl extends app.clean.media.databinding.ImgCleanBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clean_button, 1);
        viewsWithIds.put(R.id.action_button, 2);
    }

    /**
     * All ones at first, 0x1 after invalidateAll, and 0 after executeBindings; hasPendingBindings
     * is true for any nonzero value.
     */
    private long mDirtyFlags = -1L;

    public CleanupFragmentImgCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CleanupFragmentImgCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
