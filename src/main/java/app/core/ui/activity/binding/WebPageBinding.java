/*
 * Finds the article page's views once, in the constructor, and binds the two included layouts
 * through their own bind methods. Their roots therefore come out as nested bindings. Either
 * inflate a new page or bind a view inflated elsewhere.
 */
package app.core.ui.activity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/news_web_page: the article page: title bar, progress, web view, ad box, error and loading views. */
public class WebPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView retryButton;
    @NonNull
    public final WebErrorBinding errorLayout;
    @NonNull
    public final WebLoadingBinding loadingLayout;

    /**
     * Each lookup runs once here, so later field reads cost nothing.
     */
    protected WebPageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        this.titleView = root.findViewById(R.id.titleView);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.webView = root.findViewById(R.id.webView);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.retryButton = root.findViewById(R.id.retryButton);
        // The include tags must carry the ids errorLayout and loadingLayout. Each child binding
        // takes that root as its whole view.
        this.errorLayout = WebErrorBinding.bind(root.findViewById(R.id.errorLayout));
        this.loadingLayout = WebLoadingBinding.bind(root.findViewById(R.id.loadingLayout));
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are dropped until the
        // caller adds it to a container.
        return bind(inflater.inflate(R.layout.news_web_page, null, false));
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View view) {
        // Builds the binding over a view inflated elsewhere, such as one already set as an
        // activity's content.
        return new WebPageBinding(null, view);
    }
}
