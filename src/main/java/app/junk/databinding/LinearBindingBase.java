/*
 * Passes its arguments straight to ViewDataBinding and declares no views, so a subclass carries
 * only the root.
 */
package app.junk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the binding of a plain LinearLayoutCompat root with no bound views (made by {@link LinearLayoutBinding}). */
public abstract class LinearBindingBase extends ViewDataBinding {

    protected LinearBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
