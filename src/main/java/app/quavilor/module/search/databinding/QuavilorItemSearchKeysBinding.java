/*
 * Binds a hot-word row. setItem stores the item, sets a dirty bit and asks for a rebind, and
 * executeBindings then clears the flags and writes the item's word into tvWord. The flags are only
 * read and changed under the binding's own lock, while the views are only touched in
 * executeBindings. inflate goes through DataBindingUtil, while bind wraps an existing view
 * directly.
 */
package app.quavilor.module.search.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.search.keys.ui.HotwordItem;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/quavilor_item_search_keys: a hot-word row (root layoutItem) showing item.word. */
public class QuavilorItemSearchKeysBinding extends ViewDataBinding {

    /**
     * Tells mapBindings which array slot each id-bearing view fills: tvWord goes to slot 1, and
     * the root layout takes slot 0.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvWord, 1);
    }

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView tvWord;

    @Nullable
    private HotwordItem mItem;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2, so
     * a fresh binding always has a rebind pending.
     */
    private long mDirtyFlags = -1L;

    public QuavilorItemSearchKeysBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private QuavilorItemSearchKeysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutItem = (LinearLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.tvWord = (TextView) bindings[1];
        // The keyed tag lets DataBindingUtil.getBinding find this binding again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setItem(@Nullable HotwordItem item) {
        this.mItem = item;
        synchronized (this) {
            // Or-ing keeps any bit already pending: after invalidateAll has set 0x2, setItem
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public HotwordItem getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // A null item clears the text rather than throwing.
        tvWord.setText(mItem != null ? mItem.getWord() : null);
    }

    @NonNull
    public static QuavilorItemSearchKeysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.quavilor_item_search_keys, root, attachToRoot);
    }

    @NonNull
    public static QuavilorItemSearchKeysBinding bind(@NonNull View view) {
        return new QuavilorItemSearchKeysBinding(null, view);
    }
}
