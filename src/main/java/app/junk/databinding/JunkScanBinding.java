/*
 * Concrete binding for the junk scan layout that also drives two included bindings. The public
 * constructor maps an eight-slot view array using the include table and the id table. The private
 * one passes slots 1 to 7 to JunkFragmentBinding, links both includes back to this binding and
 * keeps the root from slot 0. Changes reported through onFieldChange set bits in dirtyFlags, and
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each forward to
 * appendIntTwo and appendAndLogInfoInts after handling this binding.
 */
package app.junk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.feature.common.databinding.JunkViewModel;
import app.feature.junk.R;

import com.airbnb.lottie.LottieAnimationView;

public class JunkScanBinding extends JunkFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    // bit flags of changes that are not bound yet
    public long dirtyFlags = -1L;

    static {
        // The eight slots match the count given to mapBindings, and only the root at index 0 is
        // given include layouts.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{}, new int[]{},
                new int[]{app.feature.common.R.layout.open_include_header, R.layout.scenes_common_include_watch_tip});

        viewsWithIds = new SparseIntArray();
        // For example, the view with id junk_lottie lands in slot 3 and is cast to
        // LottieAnimationView in the private constructor.
        viewsWithIds.put(R.id.junk_lottie,3);
        viewsWithIds.put(R.id.junk_size_tv,4);
        viewsWithIds.put(R.id.junk_unit_tv,5);
        viewsWithIds.put(R.id.junk,6);
        viewsWithIds.put(R.id.task_layout,7);
    }

    public JunkScanBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private JunkScanBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A localFieldCount of 2 reserves observer slots 0 and 1, which onFieldChange routes to
        // the view model and the watch tip.
        super(bindingComponent, view, 2
            , (WatchTipBinding) objects[2]
            , (JunkViewModel) objects[1]
            , (TextView) objects[6]
            , (LottieAnimationView) objects[3]
            , (TextView) objects[4]
            , (TextView) objects[5]
            , (FrameLayout) objects[7]
        );

        // link the included bindings to this one
        ViewDataBinding watchTipBinding = this.appendAndLogInfoInts;
        if (watchTipBinding != null) {
            // Setting mContainingBinding makes a rebind requested by the include go to this outer
            // binding.
            watchTipBinding.mContainingBinding = this;
        }
        ViewDataBinding otherBinding = this.appendIntTwo;
        if (otherBinding != null) {
            otherBinding.mContainingBinding = this;
        }

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the two field bits, so a full invalidation stays distinct from
            // a view model change (0x1) or a watch tip change (0x2).
            dirtyFlags = 0x4L;
        }
        appendIntTwo.invalidateAll();
        appendAndLogInfoInts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((JunkViewModel) object, fieldId);
        case 1 :
            return onChangeWatchTip((WatchTipBinding) object, fieldId);
        }
        // Unknown field ids report no change.
        return false;
    }
    private boolean onChangeViewModel(JunkViewModel junkViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty, and any other id returns false and leaves
        // dirtyFlags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWatchTip(WatchTipBinding sceneWatchTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        appendIntTwo.executePendingBindings();
        appendAndLogInfoInts.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appendIntTwo.hasPendingBindings()) {
            return true;
        }
        if (appendAndLogInfoInts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appendIntTwo.setLifecycleOwner(lifecycleOwner);
        appendAndLogInfoInts.setLifecycleOwner(lifecycleOwner);
    }

}
