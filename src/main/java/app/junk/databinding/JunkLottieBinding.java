/*
 * Abstract data-binding holder for the junk scanning layout. It stores an included
 * WatchTipBinding, a JunkViewModel, the size, unit and junk text views, the Lottie animation view
 * and a task FrameLayout as final fields.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feature.common.databinding.JunkViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class JunkLottieBinding extends ViewDataBinding {

    public final WatchTipBinding watchTip;
    /**
     * Final and assigned only by the constructor, so it cannot be swapped after construction.
     */
    public final JunkViewModel viewModel;

    public final TextView sizeText;

    public final LottieAnimationView lottie;

    public final TextView unitText;

    public final TextView junkText;

    public final FrameLayout taskLayout;

    public JunkLottieBinding(Object bindingComponent, View view, int localFieldCount
            , WatchTipBinding watchTip
        , JunkViewModel viewModel
        , ImageView detailBtn
            , TextView sizeText
            , LottieAnimationView lottie
            , TextView unitText
            , TextView junkText
            , FrameLayout taskLayout
        ) {
        // Each view argument is stored exactly as passed, with no null check, so a view that was
        // not found leaves its field null.
        super(bindingComponent, view, localFieldCount);
        this.watchTip = watchTip;
        this.viewModel = viewModel;
        this.sizeText = sizeText;
        this.lottie = lottie;
        this.unitText = unitText;
        this.junkText = junkText;
        this.taskLayout = taskLayout;
    }

}
