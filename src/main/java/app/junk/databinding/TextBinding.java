/*
 * Concrete binding for a layout made of a single TextView, which is mapped into a one-slot array
 * and handed to HomeFooterViewHolder in the same call.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBinding extends HomeFooterViewHolder {

    public long dirtyFlags = -1L;

    public TextBinding(DataBindingComponent bindingComponent, View view) {
        // The array is indexed inline because super must be the first statement, so slot 0 is cast
        // to TextView and passed without a separate private constructor.
        super(bindingComponent, view, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.appendAndLogInfoInts.setTag(null);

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
