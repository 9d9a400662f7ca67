/*
 * Data binding for a tab and pager screen that registers an error layout as an include of its
 * root. The constructor maps five slots, takes slot 1 as a LinearBindingBase and links that nested
 * binding back to this one as its container. Invalidation, execution, pending checks and the
 * lifecycle owner are all forwarded to the nested binding, so the two rebind together. Bit 0x2 of
 * this binding's own flag tracks full invalidation, and bit 0x1 tracks changes the nested binding
 * reports.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.news.R;

public class TabPagerBinding extends BaseTabPagerBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the nested binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (LinearBindingBase) bindings[1],
                (ProgressBar) bindings[4], (ViewPager) bindings[3], (ConstraintLayout) bindings[0], (TabLayout) bindings[2]);
        ViewDataBinding included = this.includedBinding;
        if (included != null) {
            included.mContainingBinding = this;
        }
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    static {

        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{}, new int[]{}, new int[]{R.layout.news_layout_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.pager, 3);
        viewIdMap.put(R.id.loading_pb, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is left for changes coming from the
            // nested binding.
            dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only local field 0, the nested binding, is observed; any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                LinearBindingBase layoutBinding = (LinearBindingBase) object;
                // field id 0 marks a change of every property of the included layout
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
        includedBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flag is zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
