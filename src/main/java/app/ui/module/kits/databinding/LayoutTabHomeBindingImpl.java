/*
 * Concrete binding for the tab home layout, which binds no variables. The constructor maps the tab
 * bar and the pager out of the inflated view. The dirty flag only records whether the first rebind
 * is still pending. mDirtyFlags is read and written under the instance lock, because invalidateAll
 * and executeBindings touch it at different times.
 */
package app.ui.module.kits.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class LayoutTabHomeBindingImpl extends LayoutTabHomeBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills.
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.kits_tab_layout, 1);
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.kits_view_pager, 2);
    }

    /**
     * -1 lasts only until the constructor's invalidateAll sets it to 1. Any non-zero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutTabHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: slot 0 for the root and slots 1 and 2 for the two views. The null
        // means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutTabHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so running only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }
}
