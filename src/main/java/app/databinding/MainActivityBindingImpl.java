/*
 * Concrete binding for the main screen. It resolves the layout's views once, then tracks rebinding
 * only through a dirty-flag word, because it binds no variables. mapBindings fills a three-slot
 * array from the root: slot 0 is cast to the root layout, and slots 1 and 2 hold the pager and
 * bottom tab.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.DataBindingComponent;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Maps each view ID to its slot in the bindings array; the root layout fills slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.pager, 1);
        sViewsWithIds.put(com.aimandroidfnl.dmkctsbanana.R.id.bottom_tab, 2);
    }

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings clears the
     * flag to 0.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (ConstraintLayout) bindings[0], (ViewPager) bindings[1]);
        // Clearing the root layout's tag and tagging root with this binding lets the binding be
        // looked up from the view later.
        this.rootLayout.setTag(null);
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
        // No observable fields are tracked (count 0 in the constructor), so a change never marks
        // this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules a binding pass that ends in executeBindings, which clears the
        // flag set here.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }
}
