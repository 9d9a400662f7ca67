/*
 * Binds the console page layout, with a frame layout as its root. It exposes no views, and its
 * only state is a dirty flag. inflate goes through DataBindingUtil; bind wraps a view that is
 * already inflated. Both paths reach the private constructor, which registers the binding on the
 * root and marks it pending.
 */
package app.feature.proxy.console.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/nqdt_layout_console (root tag "209"): the console page (nothing reads its views). */
public class ContinuationResumeLambda extends ViewDataBinding {

    /**
     * Left empty, so mapBindings reads only the root, which is tagged and lands in slot 0.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Begins at -1. invalidateAll in the constructor sets it to 1, and executeBindings sets it
     * back to 0.
     */
    private long mDirtyFlags = -1L;

    public ContinuationResumeLambda(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewsWithIds));
    }

    private ContinuationResumeLambda(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root under the dataBinding id, so the view leads back to this
        // object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The requested rebind later runs executeBindings, and until then hasPendingBindings
        // reports true.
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
        // Always false: with zero observable fields there is nothing to track.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ContinuationResumeLambda inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.nqdt_layout_console, root, attachToRoot);
    }

    @NonNull
    public static ContinuationResumeLambda bind(@NonNull View view) {
        return new ContinuationResumeLambda(null, view);
    }
}
