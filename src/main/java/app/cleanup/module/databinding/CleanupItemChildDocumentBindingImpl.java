/*
 * Ties a document row's views to DocumentItemViews. mapBindings fills a six-slot array, matched by
 * the ids in viewsWithIds. Slot 0 holds the root, and slots 1 to 5 hold the click area, check box,
 * icon, name and size views. DocumentItemViews.bind builds this class with a null component. The
 * dirty flag, under the object's lock, is set by invalidateAll and cleared by executeBindings,
 * which binds nothing else.
 */
package app.cleanup.module.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_item_child_document (root tag "layout/cleanup_item_child_document_0"). */
public class CleanupItemChildDocumentBindingImpl extends app.cleanup.res.databinding.DocumentItemViews {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.click_view, 1);
        viewsWithIds.put(R.id.check_box, 2);
        viewsWithIds.put(R.id.icon_view, 3);
        viewsWithIds.put(R.id.name_view, 4);
        viewsWithIds.put(R.id.size_view, 5);
    }

    private long mDirtyFlags = -1L;

    public CleanupItemChildDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are slot 0 for the root plus the five ids; the null argument means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private CleanupItemChildDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout has under that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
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
