/*
 * Concrete binding for the media clean fragment layout: the constructor maps ten ids to slots 1 to
 * 10 below the root, passes the cast views to FragmentCyleLorBinding, tags the root and requests a
 * first rebind. No fields are observed, and executeBindings only clears the single dirty flag.
 */
package app.cleanup.module.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_media_clean (root tag "14"). */
public class CleanupFragmentCyleLorBindingImpl extends app.clean.layout.databinding.FragmentCyleLorBinding {

    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers come from these entries; the root takes slot 0, so eleven slots are mapped.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.count_text, 2);
        viewsWithIds.put(R.id.select_all_box, 3);
        viewsWithIds.put(R.id.btn_select_all, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
        viewsWithIds.put(R.id.content_view, 6);
        viewsWithIds.put(R.id.icon_view, 7);
        viewsWithIds.put(R.id.title_view, 8);
        viewsWithIds.put(R.id.empty_view, 9);
        viewsWithIds.put(R.id.button_view, 10);
    }

    private long mDirtyFlags = -1L;

    public CleanupFragmentCyleLorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so includes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    private CleanupFragmentCyleLorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table; a view of another type under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (FrameLayout) bindings[9], (LinearLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit, then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flag is set, that is from construction or invalidateAll until the
            // next executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag and writes no view.
            mDirtyFlags = 0L;
        }
    }
}
