/*
 * Concrete binding for the web fragment layout. mapBindings gathers the frame root, the web view
 * and the reload button into a three-slot array. The constructor stores them and tags the root
 * with this binding. The dirty flag, guarded by the instance lock, only records whether the first
 * rebind is still pending.
 */
package app.ui.module.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/pi__layout_web (root tag "42"): the web fragment: the web view and the button that reloads it. */
public class LayoutWebBindingImpl extends LayoutWebBinding {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the bindings array; slot 0 is the root.
        viewsWithIds.put(R.id.webView, 1);
        viewsWithIds.put(R.id.reloadButton, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root plus the web view and the button. The null means there are no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LayoutWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1], (Button) bindings[2]);
        // The cast throws a ClassCastException if the layout root is not a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stored under the data-binding tag, so the binding can be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the initial pass as pending.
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
            // The controller variable is not bound here, so running only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
