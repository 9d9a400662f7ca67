/*
 * Concrete binding for a layout whose root is a LinearLayoutCompat with no other bound views.
 * mapBindings fills a one-slot array, slot 0 becomes rootLayout, and the binding observes no
 * fields. Its only state is dirtyFlags, which invalidateAll sets to 0x1, executeBindings clears
 * and hasPendingBindings reads.
 */
package app.junk.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends LinearBindingBase {

    public final LinearLayoutCompat rootLayout;

    public long dirtyFlags = -1L;

    public LinearLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // Both tables are null because nothing besides the root is mapped or included.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private LinearLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
            );

        this.rootLayout = (LinearLayoutCompat) objects[0];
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
        // Nothing is observed, so a field change never marks this binding dirty.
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
