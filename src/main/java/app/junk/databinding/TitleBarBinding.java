/*
 * Concrete binding for a layout with a title bar, an animation, a status list and one included
 * watch tip. The public constructor maps an eight-slot view array. The private one hands slots 1
 * to 7 to TitleBindingBase, links the include in appendAndLogInfoInts back to this binding and
 * keeps the root from slot 0. A watch tip change sets bit 0x1 and invalidateAll sets 0x2, while
 * executeBindings, hasPendingBindings and setLifecycleOwner also act on the include.
 */
package app.junk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.junk.R;

import com.airbnb.lottie.LottieAnimationView;
import com.tz.gg.pipe.view.AutoInsetView;

public class TitleBarBinding extends TitleBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    // bit flags of changes that are not bound yet
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{}, new int[]{},
                new int[]{R.layout.scenes_common_include_watch_tip});

        // Slots 2 to 7 hold views found by id: top_inset in slot 2 is cast to AutoInsetView and
        // status_list in slot 7 to RecyclerView, while slot 1 is passed on as the WatchTipBinding.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_inset,2);
        viewsWithIds.put(R.id.titleBar,3);
        viewsWithIds.put(R.id.ap_name,4);
        viewsWithIds.put(R.id.anim,5);
        viewsWithIds.put(R.id.title_share,6);
        viewsWithIds.put(R.id.status_list,7);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A localFieldCount of 1 gives one observer slot, id 0, which onFieldChange treats as the
        // watch tip.
        super(bindingComponent, view, 1
            , (WatchTipBinding) objects[1]
            , (LottieAnimationView) objects[5]
            , (TextView) objects[4]
            , (RecyclerView) objects[7]
            , (Toolbar) objects[3]
            , (TextView) objects[6]
            , (AutoInsetView) objects[2]
        );

        // link the included binding to this one
        ViewDataBinding watchTipBinding = this.appendAndLogInfoInts;
        if (watchTipBinding != null) {
            watchTipBinding.mContainingBinding = this;
        }

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the watch tip bit 0x1, so hasPendingBindings sees a full invalidation
            // even before any field change.
            dirtyFlags = 0x2L;
        }
        appendAndLogInfoInts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeWatchTip((WatchTipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWatchTip(WatchTipBinding sceneWatchTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This is the same lock onChangeWatchTip takes, so setting a bit and clearing the
            // flags never interleave.
            dirtyFlags = 0;
        }
        appendAndLogInfoInts.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appendAndLogInfoInts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe lifecycle-aware data under the
        // same owner as this one.
        appendAndLogInfoInts.setLifecycleOwner(lifecycleOwner);
    }

}
