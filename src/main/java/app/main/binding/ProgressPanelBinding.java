/*
 * Binds a progress panel layout: a ConstraintLayout root with a progress bar, a logo image and
 * three text views. mapBindings fills a six-slot array. The private constructor casts each slot to
 * the view type the base class expects, tags the root with this binding and calls invalidateAll.
 * No variables are bound, so executeBindings only clears dirtyFlags.
 */
package app.main.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aimandroidfnl.dmkctsbanana.R;

import androidx.databinding.DataBindingComponent;

public class ProgressPanelBinding extends BaseProgressBinding {
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots 1 to 5 follow these entries and slot 0 is the root. The casts in the private
        // constructor rely on this order, so swapping two entries makes a cast fail or hands the
        // base class the wrong view.
        viewIdMap.put(R.id.j94, 1);
        viewIdMap.put(R.id.cgq, 2);
        viewIdMap.put(R.id.w64, 3);
        viewIdMap.put(R.id.xcx, 4);
        viewIdMap.put(R.id.tse, 5);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ProgressPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in viewIdMap
    private ProgressPanelBinding(DataBindingComponent bindingComponent, View root, Object[] results) {
        super(bindingComponent, ((root)), 0, (TextView) results[5],
                (ImageView) results[3],
                (TextView) results[4],
                (ProgressBar) results[1],
                (TextView) results[2]);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
