/*
 * Abstract base that only stores the container, progress bar and root views that a subclass maps
 * from the layout and passes in.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout news_fragment_container: the [adContainer] that holds the page's child fragment,
 * the loading bar shown while there is none, and the root.
 */
public abstract class BaseContainerBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    /**
     * Holds the loading ProgressBar passed in as loadingPb.
     */
    public final ProgressBar EnvelopeAnimationListener;
    public final ConstraintLayout rootLayout;

    protected BaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout adContainer, ProgressBar loadingPb, ConstraintLayout rootLayout) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.EnvelopeAnimationListener = loadingPb;
        this.rootLayout = rootLayout;
    }
}
