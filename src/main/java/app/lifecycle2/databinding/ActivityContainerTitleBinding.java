/*
 * Binds the container title page. The constructor maps the tree once into three slots (root,
 * included title bar, fragment container), links the included binding to this one and schedules a
 * first bind. dirtyFlags, guarded by the object lock, records pending work. Having no expressions
 * of its own, the binding passes execution, invalidation, pending checks and the lifecycle owner
 * on to the title bar.
 */
package app.lifecycle2.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aimandroidfnl.dmkctsbanana.R;

/**
 * Binding of layout/open_activity_container_title: the title bar (an included
 * layout/open_include_title_bar) over the container that holds the page's fragment.
 */
public class ActivityContainerTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // Three binding slots: slot 0, the root, includes the title bar layout into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0,
                new String[]{"open_include_title_bar"},
                new int[]{1},
                new int[]{R.layout.open_include_title_bar});
        viewsWithIds = new SparseIntArray();
        // The fragment container is found by id and stored in slot 2.
        viewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final OpenIncludeTitleBarBinding titleBar;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags.
     */
    private long dirtyFlags = -1L;

    public ActivityContainerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActivityContainerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field slot, the index 0 that onFieldChange checks.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the mapping has read it.
        this.rootLayout.setTag(null);
        this.titleBar = (OpenIncludeTitleBarBinding) bindings[1];
        // Lets the title bar route its rebind requests through this parent binding.
        this.titleBar.mContainingBinding = this;
        this.container = (FrameLayout) bindings[2];
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks invalidate-all, and bit 0x1 comes only from onFieldChange; for
            // example, a change on local field 0 with field id 0 after an invalidate leaves 0x3.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the title bar runs, so a change that arrives during its
            // run marks this binding dirty again.
            dirtyFlags = 0;
        }
        titleBar.executePendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title bar observes with the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static ActivityContainerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_activity_container_title, root, attachToRoot);
    }

    @NonNull
    public static ActivityContainerTitleBinding bind(@NonNull View view) {
        return new ActivityContainerTitleBinding(null, view);
    }
}
