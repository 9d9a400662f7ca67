/*
 * A binding with no variables for an error panel. mapBindings puts the root LinearLayout in slot 0
 * and the retry text in slot 1; both are kept as fields, and the root is tagged with the binding.
 * The dirty flags only record whether a rebind is pending.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.R;

/** Binding of layout news_layout_error (a news page's error panel): its panel and its retry text. */
public class LinearBindingBase extends ViewDataBinding {

    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.retry_tv, 1);
    }

    public final LinearLayout emptyLayout;
    public final View appendIntTwo;
    public final TextView toolbar;

    public long dirtyFlags = -1L;

    public LinearBindingBase(DataBindingComponent bindingComponent, View root) {
        // 2 is the array size: the root plus the retry text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private LinearBindingBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emptyLayout = (LinearLayout) bindings[0];
        // appendIntTwo is the same LinearLayout as emptyLayout, typed as View. getRetryView
        // therefore hands out the whole panel rather than the retry TextView in toolbar.
        this.appendIntTwo = emptyLayout;
        this.toolbar = (TextView) bindings[1];
        emptyLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // The panel under the name the tab page uses
    public View getRetryView() {
        return appendIntTwo;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // This is true from construction until the first executeBindings, because
            // invalidateAll sets bit 0x1.
            return dirtyFlags != 0;
        }
    }
}
