/*
 * Abstract binding of the web activity layout. The concrete subclass passes the two container
 * views to the constructor. inflate goes through DataBindingUtil, while bind wraps an already
 * inflated view in the Impl directly. Both return the binding typed as this class.
 */
package app.ui.module.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/pi__activity_toolbar_web: the web page activity: a container for the toolbar fragment over a container for the web fragment. */
public abstract class ActivityToolbarWebBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final FrameLayout webContainer;

    protected ActivityToolbarWebBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout toolbarContainer, FrameLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.webContainer = webContainer;
    }

    @NonNull
    public static ActivityToolbarWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding for this layout id through the app's binder
        // mapper.
        return DataBindingUtil.inflate(inflater, R.layout.pi__activity_toolbar_web, root, attachToRoot);
    }

    @NonNull
    public static ActivityToolbarWebBinding bind(@NonNull View view) {
        // Skips DataBindingUtil and builds the Impl with no binding component. The Impl casts its
        // views, so the view must be this layout's root.
        return new ActivityToolbarWebBindingImpl(null, view);
    }
}
