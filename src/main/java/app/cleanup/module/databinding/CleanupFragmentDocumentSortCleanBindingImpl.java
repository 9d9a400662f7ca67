/*
 * Ties the document sort page's inflated views to its binding. The public constructor has
 * mapBindings fill an eight-slot array, by the ids in viewsWithIds. Slot 0 holds the root, and
 * slots 1 to 7 hold the recycler, the confirm and count texts, the two image views and the two
 * plain views. The private constructor casts each slot to the type the superclass takes. A dirty
 * flag guarded by the object's lock is the only state; invalidateAll sets it and executeBindings
 * clears it.
 */
package app.cleanup.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_document_sort_clean (root tag "193"). */
public class CleanupFragmentDocumentSortCleanBindingImpl extends app.clean.cleanup.databinding.DocumentSortBinding {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 1);
        viewsWithIds.put(R.id.sort_confirm, 2);
        viewsWithIds.put(R.id.count_text, 3);
        viewsWithIds.put(R.id.select_all_view, 4);
        viewsWithIds.put(R.id.icon_view, 5);
        viewsWithIds.put(R.id.button_view, 6);
        viewsWithIds.put(R.id.title_view, 7);
    }

    private long mDirtyFlags = -1L;

    public CleanupFragmentDocumentSortCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means no included layouts. The 8 is one more than the largest index in
        // viewsWithIds, 7, because slot 0 holds the root; a slot whose id is not found stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private CleanupFragmentDocumentSortCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (View) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
