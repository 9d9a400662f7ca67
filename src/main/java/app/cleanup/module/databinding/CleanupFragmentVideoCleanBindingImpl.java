/*
 * Ties the video clean page's inflated views to its binding. mapBindings fills the slots through
 * viewsWithIds, with slot 0 for the root. Slots 1 and 2 hold the tab layout and pager, and slots 3
 * and 4 hold the delete-selected and clean-all text buttons. Construction clears the root's tag
 * and registers this object on the root under the data binding id. It then calls invalidateAll,
 * which runs last, once every view field is set.
 */
package app.cleanup.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_video_clean (root tag "60"). */
public class CleanupFragmentVideoCleanBindingImpl extends com.cleaner.cleanup.databinding.CleanupFragmentVideoCleanBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 1);
        viewsWithIds.put(R.id.view_pager, 2);
        viewsWithIds.put(R.id.delete_selected_button, 3);
        viewsWithIds.put(R.id.clean_all_button, 4);
    }

    private long mDirtyFlags = -1L;

    public CleanupFragmentVideoCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CleanupFragmentVideoCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is held only for the flag write.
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
        // Nothing in the layout is bound to data, so a rebind only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
