/*
 * Concrete binding for the web activity layout, which binds no variables. mapBindings gathers the
 * linear root and the two containers into a three-slot array. The constructor stores them and tags
 * the root with this binding. The dirty flag, guarded by the instance lock, only records whether
 * the first rebind is still pending.
 */
package app.ui.module.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/pi__activity_toolbar_web (root tag "153"): the web page activity: a container for the toolbar fragment over a container for the web fragment. */
public class ActivityToolbarWebBindingImpl extends ActivityToolbarWebBinding {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the bindings array; slot 0 is the root.
        viewsWithIds.put(R.id.toolbarContainer, 1);
        viewsWithIds.put(R.id.webContainer, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityToolbarWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root plus the two containers. The null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ActivityToolbarWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        // The cast throws a ClassCastException if the layout root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stored under the data-binding tag, so the binding can be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because with no variables the only pending work is the initial
            // pass.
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
            // There is nothing to bind, so running only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
