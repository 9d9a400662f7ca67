/*
 * Binds the console layout, which has a frame-layout root and no views exposed to callers. Its
 * only work is dirty-flag bookkeeping: the constructor registers the binding on the root and marks
 * it dirty, and executeBindings clears the flag. inflate goes through DataBindingUtil and bind
 * wraps an inflated view; both reach the private constructor.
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

/** Binding of layout/ppp_layout_console (root tag "28"): the console layout (nothing reads its views). */
public class logDebugParamId extends ViewDataBinding {

    /**
     * Empty, so only the tagged root is mapped, into slot 0 of a single-slot array.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * -1 before construction finishes, 1 while a bind is pending, 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public logDebugParamId(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewsWithIds));
    }

    private logDebugParamId(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The dataBinding tag ties the root view back to this binding object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which is where the pending flag is cleared.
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
        // Returns false because the binding watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static logDebugParamId inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console, root, attachToRoot);
    }

    @NonNull
    public static logDebugParamId bind(@NonNull View view) {
        return new logDebugParamId(null, view);
    }
}
