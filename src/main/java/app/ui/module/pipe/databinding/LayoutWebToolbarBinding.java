/*
 * Abstract binding of the web toolbar layout, holding its one toolbar. inflate goes through
 * DataBindingUtil, and bind builds the Impl directly on an inflated view.
 */
package app.ui.module.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/pi__layout_web_toolbar: the web page's toolbar fragment. */
public abstract class LayoutWebToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected LayoutWebToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static LayoutWebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding for this layout id through the app's binder
        // mapper.
        return DataBindingUtil.inflate(inflater, R.layout.pi__layout_web_toolbar, root, attachToRoot);
    }

    @NonNull
    public static LayoutWebToolbarBinding bind(@NonNull View view) {
        // The Impl casts the root and the toolbar, so the view must come from this layout.
        return new LayoutWebToolbarBindingImpl(null, view);
    }
}
