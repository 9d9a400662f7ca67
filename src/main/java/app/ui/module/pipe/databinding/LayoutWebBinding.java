/*
 * Abstract binding of the web fragment layout, with one variable of type WebPageController.
 * setViewModel only stores the controller in mViewModel; it neither marks the binding dirty nor
 * schedules a rebind. inflate goes through DataBindingUtil, while bind builds the Impl directly.
 */
package app.ui.module.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/pi__layout_web: the web fragment: the web view and the button that reloads it. */
public abstract class LayoutWebBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @NonNull
    public final Button reloadButton;

    @Nullable
    protected app.web.client.WebPageController mViewModel;

    protected LayoutWebBinding(Object bindingComponent, View root, int localFieldCount, WebView webView, Button reloadButton) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.reloadButton = reloadButton;
    }

    @NonNull
    public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding for this layout id through the app's binder
        // mapper.
        return DataBindingUtil.inflate(inflater, R.layout.pi__layout_web, root, attachToRoot);
    }

    @NonNull
    public static LayoutWebBinding bind(@NonNull View view) {
        // The Impl casts the layout's views, so only a view inflated from this layout can be
        // bound.
        return new LayoutWebBindingImpl(null, view);
    }

    public void setViewModel(@Nullable app.web.client.WebPageController viewModel) {
        // Nothing reads the stored controller back inside the binding, since executeBindings binds
        // nothing.
        this.mViewModel = viewModel;
    }
}
