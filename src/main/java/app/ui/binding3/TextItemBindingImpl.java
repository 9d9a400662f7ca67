/*
 * Data binding for a text item layout that maps the root into four slots and hands them to
 * TextItemBinding. The layout binds no variables, so the dirty flag only marks a pending rebind,
 * which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.R;

public class TextItemBindingImpl extends TextItemBinding {

    /**
     * The title, description and author views get slots 1, 2 and 3; slot 0 is the root layout.
     */
    public static final SparseIntArray textViewIdMap = new SparseIntArray();
    // runtime
    public long dirtyFlags = -1L;

    static {
        textViewIdMap.put(R.id.item_title_tv, 1);
        textViewIdMap.put(R.id.item_desc_tv, 2);
        textViewIdMap.put(R.id.item_author_tv, 3);
    }

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, textViewIdMap));
    }

    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse order, so firstText is the item_author_tv view,
        // secondText is item_desc_tv and thirdText is item_title_tv.
        super(bindingComponent, root, 0, (FontScaleTextView) bindings[3],
                (FontScaleTextView) bindings[2], (FontScaleTextView) bindings[1], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(dirtyFlags == 0x0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because nothing is observed, so no field change triggers a
        // rebind.
        return false;
    }
}
