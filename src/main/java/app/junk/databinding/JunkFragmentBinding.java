/*
 * Holds the junk scan page's views as final public fields. A subclass's constructor sets them
 * once. The two included layouts arrive as their own bindings: the tip row as a WatchTipBinding
 * and the title bar as a JunkViewModel. The getters return them under the tip and toolbar names
 * the page uses.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.common.databinding.JunkViewModel;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout scenes_fragment_junk (the junk scan page): its tip, title bar, size texts, animation and steps. */
public abstract class JunkFragmentBinding extends ViewDataBinding {

    public final WatchTipBinding appendAndLogInfoInts;
    public final JunkViewModel appendIntTwo;
    public final TextView sizeHintView;
    public final LottieAnimationView lottieView;
    public final TextView sizeText;
    public final TextView unitText;
    public final FrameLayout taskLayout;

    /**
     * Every argument is stored exactly as given, so a null view stays null. localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected JunkFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            WatchTipBinding tipLayout, JunkViewModel toolbarLayout, TextView sizeHintView,
            LottieAnimationView lottieView, TextView sizeText, TextView unitText, FrameLayout taskLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appendAndLogInfoInts = tipLayout;
        this.appendIntTwo = toolbarLayout;
        this.sizeHintView = sizeHintView;
        this.lottieView = lottieView;
        this.sizeText = sizeText;
        this.unitText = unitText;
        this.taskLayout = taskLayout;
    }

    // The included bindings under the names the page uses
    public WatchTipBinding getTipLayout() {
        return appendAndLogInfoInts;
    }

    public JunkViewModel getToolbarLayout() {
        return appendIntTwo;
    }
}
