/*
 * Concrete binding for a tab item. The constructor resolves the views once into a five-slot array
 * and assigns them to the base class fields. sViewsWithIds gives each view its slot: icon 1, label
 * 2, badge text 3 and badge view 4. Slot 0 holds the root ConstraintLayout, which is kept in
 * rootLayout. No variables are bound, so the other methods only move a dirty-flag word between
 * pending and clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class TabItemBindingImpl extends TabItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.item_tab_iv, 1);
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.item_tab_tv, 2);
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.item_tab_badge_tv, 3);
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.item_tab_badge_view, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * -1 marks a new binding as pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0, and hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags = -1L;

    public TabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes views in parameter order, not slot order: badge text is bindings[3]
        // and badge view is bindings[4], ahead of icon [1] and label [2].
        super(bindingComponent, root, 0, (TextView) bindings[3], (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging root with this binding lets the binding be found again from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; the pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }
}
