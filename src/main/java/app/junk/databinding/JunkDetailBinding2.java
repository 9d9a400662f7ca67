/*
 * Concrete binding for the junk detail screen. The public constructor maps the inflated view tree
 * into a three-slot array, and the private one hands the button and the recycler from that array
 * to JunkDetailBinding and keeps the root. It observes no fields, so its binding state is a single
 * dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.junk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.junk.R;

public class JunkDetailBinding2 extends JunkDetailBinding {

    /**
     * Maps view ids to slots of the mapped array: junk_detail_recycler goes to slot 1 and
     * junk_detail_btn to slot 2, while slot 0 holds the root.
     */
    public static final SparseIntArray viewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.junk_detail_recycler,1);
        viewsWithIds.put(R.id.junk_detail_btn,2);
    }

    public JunkDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private JunkDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
            , (Button) objects[2]
            , (RecyclerView) objects[1]
        );

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
