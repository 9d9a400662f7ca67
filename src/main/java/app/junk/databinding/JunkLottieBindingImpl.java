/*
 * Builds the speed-test page's binding from a root that is already inflated. It looks up each view
 * by id and passes them to JunkLottieBinding's constructor.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feature.common.databinding.JunkViewModel;

import com.aimandroidfnl.dmkctsbanana.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout/scenes_fragment_network_test: the speed-test page (its layout has no detail button). */
public class JunkLottieBindingImpl extends JunkLottieBinding {

    public JunkLottieBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The arguments are positional, so their order must follow JunkLottieBinding's
        // constructor. The tip and title bar ids are bound through their own bind methods.
        // localFieldCount is 0.
        super(bindingComponent, root, 0,
                WatchTipBinding.bind(root.findViewById(R.id.network_test_tip)),
                JunkViewModel.bind(root.findViewById(R.id.network_test_title_bar)),
                null,
                (TextView) root.findViewById(R.id.network_test_name),
                (LottieAnimationView) root.findViewById(R.id.network_test_lottie),
                (TextView) root.findViewById(R.id.network_test_speed),
                (TextView) root.findViewById(R.id.network_test_status),
                (FrameLayout) root.findViewById(R.id.task_layout));
    }
}
