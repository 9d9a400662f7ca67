/*
 * Data binding for an ad card layout. The constructor maps the root view tree into five slots and
 * hands the logo, button, container and title views to BaseAdCardBinding, then marks the binding
 * dirty. The layout binds no variables, so the dirty flag only records that a rebind is pending,
 * and executeBindings just clears it.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.news.R;

public class AdCardBinding extends BaseAdCardBinding {

    /**
     * Maps layout view ids to their slot indexes in the mapped bindings array; slot 0, the root
     * layout, has no entry here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // views
    public final ConstraintLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1L;


    public AdCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private AdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (FontScaleButton) bindings[3],
                (FrameLayout) bindings[1], (FontScaleTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        viewIdMap.put(R.id.container_layout, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.btn, 3);
        viewIdMap.put(R.id.ad_logo_iv, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(mDirtyFlags == 0x0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
