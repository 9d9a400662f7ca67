/*
 * Concrete binding for the media clean activity layout: at construction it maps the root, the
 * included title bar and the recycle entry into slots, hands them to CyleLorBinding, tags the root
 * and schedules a first rebind. A single dirty flag tracks pending work, and executeBindings only
 * clears it.
 */
package app.cleanup.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_activity_media_clean (root tag "93"). */
public class ActivityCleanUpMediaBindingImpl extends app.cleanup.databinding.CyleLorBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // Three slots: 0 the root, 1 the include, 2 the recycle entry.
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The root, in slot 0, holds one include, bound as open_include_title_bar into slot 1.
        includes.setIncludes(0,
                new String[]{"open_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.open_include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycle_entry, 2);
    }

    /**
     * All bits set at first, so the binding reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCleanUpMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActivityCleanUpMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (app.lifecycle2.databinding.OpenIncludeTitleBarBinding) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Links the included binding to this one, so a rebind it requests is routed here.
        this.appendIntTwo.mContainingBinding = this;
        // The tag lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one flag, then requestRebind schedules executeBindings.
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
        // No observed field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
