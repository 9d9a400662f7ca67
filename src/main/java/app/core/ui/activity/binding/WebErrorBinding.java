/*
 * Wraps an included layout whose root is itself the error view.
 */
package app.core.ui.activity.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/news_web_error (included in news_web_page): the error view that reloads the page. */
public class WebErrorBinding extends ViewDataBinding {

    @NonNull
    public final View errorView;

    protected WebErrorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is the error view, so no child lookup is needed.
        this.errorView = root;
    }

    @NonNull
    public static WebErrorBinding bind(@NonNull View view) {
        // No binding component is passed.
        return new WebErrorBinding(null, view);
    }
}
