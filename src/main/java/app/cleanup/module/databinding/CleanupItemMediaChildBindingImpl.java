/*
 * Ties a media item's cover, placeholder, selection box and time text to MediaItemViews.
 * mapBindings fills a five-slot array, with slot 0 for the root and slots 1 to 4 for these views
 * by the ids in viewsWithIds. MediaItemViews.bind constructs this class with a null component.
 * Construction ends in invalidateAll, so a new binding reports pending bindings until
 * executeBindings clears its dirty flag.
 */
package app.cleanup.module.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_item_media_child (root tag "layout/cleanup_item_media_child_0"). */
public class CleanupItemMediaChildBindingImpl extends app.cleanup.res.databinding.MediaItemViews {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cover, 1);
        viewsWithIds.put(R.id.placeholder, 2);
        viewsWithIds.put(R.id.select_box, 3);
        viewsWithIds.put(R.id.time_text, 4);
    }

    /**
     * Any nonzero value means pending, and starting at all ones keeps that true from field
     * initialization through the constructor.
     */
    private long mDirtyFlags = -1L;

    public CleanupItemMediaChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private CleanupItemMediaChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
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
        // Returns false because the binding watches no observable fields; the superclass is given
        // a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
