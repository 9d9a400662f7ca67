/*
 * Binds the console list layout: a linear-layout root holding the recycler view of console rows,
 * exposed as recyclerView. There are no variables, so executeBindings only clears the dirty flag.
 * inflate and bind both end in the private constructor, which maps the views, registers the
 * binding on the root and marks it pending.
 */
package app.feature.proxy.console.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/ppp_layout_console_list (root tag "92"): the console list: the recycler view of the console rows. */
public class logDebug extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps the recycler view's id to slot 1. With the root in slot 0, this is why mapBindings
        // is asked for 2 slots.
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 at first, then 1 after the constructor's invalidateAll; 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public logDebug(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private logDebug(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the view found by R.id.recyclerView. If the layout lacks that id, the slot
        // stays empty and this field is null.
        this.recyclerView = (RecyclerView) bindings[1];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Puts a pending bind on the new binding right away, so hasPendingBindings is true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static logDebug inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console_list, root, attachToRoot);
    }

    @NonNull
    public static logDebug bind(@NonNull View view) {
        return new logDebug(null, view);
    }
}
