/*
 * Binds an empty layout: it only registers itself on the root, and its rebind and change hooks do
 * nothing.
 */
package app.feature.h5.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/h5_draw_ep (the H5 game's draw-ad box, root tag "152"): it binds no views or variables. */
public class ContinuationResumeLambda extends ViewDataBinding {

    public ContinuationResumeLambda(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the root's layout tag, then stores this binding under the dataBinding id so that
        // DataBindingUtil.getBinding on the root finds it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there is nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
