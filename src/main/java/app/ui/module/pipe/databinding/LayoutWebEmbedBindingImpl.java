/*
 * Concrete binding for the embedded web layout, which binds no variables. mapBindings gathers the
 * linear root, the toolbar and the container into a three-slot array. The constructor stores them
 * and tags the root with this binding. The dirty flag, guarded by the instance lock, only records
 * whether the first rebind is still pending.
 */
package app.ui.module.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/pi__layout_web_embed (root tag "43"): the embedded web page: its toolbar over the container that holds the routed page fragment. */
public class LayoutWebEmbedBindingImpl extends LayoutWebEmbedBinding {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar id fills slot 1 (appendIntTwo) and embedContainer fills slot 2
        // (appendAndLogInfoInts); slot 0 is the root.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.embedContainer, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutWebEmbedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root plus the two views. The null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LayoutWebEmbedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        // The cast throws a ClassCastException if the layout root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stored under the data-binding tag, so the binding can be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts the single pending pass; nothing else ever sets the flag.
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
