/*
 * Wraps an included layout whose root is itself the loading view.
 */
package app.core.ui.activity.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/news_web_loading (included in news_web_page): the view shown while the page fails to load. */
public class WebLoadingBinding extends ViewDataBinding {

    @NonNull
    public final View loadingView;

    protected WebLoadingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is the loading view, so no child lookup is needed.
        this.loadingView = root;
    }

    @NonNull
    public static WebLoadingBinding bind(@NonNull View view) {
        // No binding component is passed.
        return new WebLoadingBinding(null, view);
    }
}
