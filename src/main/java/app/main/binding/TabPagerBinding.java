/*
 * Binds a ConstraintLayout holding a TabLayout, a plain View and a ViewPager. mapBindings fills a
 * four-slot array, which the private constructor casts and hands to the base class. It then tags
 * the root with this binding and calls invalidateAll to request a pass. With no bound variables,
 * executeBindings only resets dirtyFlags, and hasPendingBindings reports whether that reset has
 * happened since the last invalidation.
 */
package app.main.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aimandroidfnl.dmkctsbanana.R;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

public class TabPagerBinding extends TabPagerBaseBinding {
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // These entries give slots 1 to 3, with slot 0 for the root. The view at slot 3 must be
        // the TabLayout and the one at slot 1 the ViewPager, or the casts in the private
        // constructor fail.
        viewIdMap.put(R.id.bd_, 1);
        viewIdMap.put(R.id.m6i, 2);
        viewIdMap.put(R.id.tfe, 3);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIdMap
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] results) {
        super(bindingComponent, ((root)), 0,

                (TabLayout) results[3],
                (View) results[2],
                (ViewPager) results[1]);

        this.rootLayout = (ConstraintLayout) results[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
