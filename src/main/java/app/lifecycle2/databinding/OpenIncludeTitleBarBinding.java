/*
 * Binds the title-bar layout. The constructor maps the root LinearLayout and the toolbar out of
 * the view tree, tags the root with this binding and marks the binding dirty. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag under the binding's lock.
 * hasPendingBindings therefore reports true from construction until executeBindings runs. inflate
 * goes through DataBindingUtil, while bind wraps an already inflated view with no binding
 * component.
 */
package app.lifecycle2.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/open_include_title_bar: the page's title bar with its toolbar. */
public class OpenIncludeTitleBarBinding extends ViewDataBinding {

    /**
     * Gives the toolbar's id slot 1 of the array that mapBindings fills; the constructor reads
     * slot 0 as the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
    }

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public OpenIncludeTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree into an array of two slots, one for the root and one for the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private OpenIncludeTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is this layout's only flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static OpenIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_include_title_bar, root, attachToRoot);
    }

    @NonNull
    public static OpenIncludeTitleBarBinding bind(@NonNull View view) {
        return new OpenIncludeTitleBarBinding(null, view);
    }
}
