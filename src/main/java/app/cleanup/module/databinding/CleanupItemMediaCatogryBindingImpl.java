/*
 * Ties a media group header's views to NewsItemBinding in app.cleanup.res.databinding. mapBindings
 * fills a four-slot array by the ids in viewsWithIds: slot 0 is the root, and slots 1 to 3 are the
 * header row, title and arrow. The private constructor passes them up, cast to LinearLayout,
 * TextView and ImageView. NewsItemBinding.bind creates this class directly. The only state is a
 * dirty flag under the object's lock.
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

/** Binding of layout/cleanup_item_media_catogry (root tag "163"). */
public class CleanupItemMediaCatogryBindingImpl extends app.cleanup.res.databinding.NewsItemBinding {

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.arrow, 3);
    }

    private long mDirtyFlags = -1L;

    public CleanupItemMediaCatogryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private CleanupItemMediaCatogryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Registering this object on the root under the data binding id lets the library return
        // this binding when asked for the root's binding, without mapping the tree again.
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
