/*
 * Binds a layout whose root ConstraintLayout holds one ad image. The public constructor has
 * mapBindings fill a two-slot view array. The private constructor unpacks that array, tags the
 * root with this binding and calls invalidateAll. There are no variables to bind, so a binding
 * pass only clears dirtyFlags.
 */
package app.ad.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class AdPicBinding extends BaseAdBinding {
    /**
     * Slot 0 is the root and the image takes slot 1, which is why mapBindings is given a size of
     * 2.
     */
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.aimandroidfnl.dmkctsbanana.R.id.ad_pic, 1);
    }

    public final ConstraintLayout rootLayout;

    /**
     * All bits are set at first, so hasPendingBindings already returns true before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    public AdPicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIdMap
    private AdPicBinding(DataBindingComponent bindingComponent, View root, Object[] results) {
        super(bindingComponent, ((root)), 0, (ImageView) results[1]);
        this.rootLayout = (ConstraintLayout) results[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock as the reset to 0 in executeBindings, so the two writes
            // cannot interleave.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
