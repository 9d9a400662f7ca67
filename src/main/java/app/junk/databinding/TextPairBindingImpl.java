/*
 * Builds the CLEAN-style header's binding from an inflated root. It finds the name, icon, type and
 * container by id and hands them to TextPairBinding.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/scenes_fragment_landing_header_clean: the result page's header of the CLEAN style. */
public class TextPairBindingImpl extends TextPairBinding {

    public TextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The arguments are positional, so their order must match TextPairBinding's constructor.
        // localFieldCount is 0.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.landing_clean_name),
                (ImageView) root.findViewById(R.id.landing_clean_icon),
                (TextView) root.findViewById(R.id.landing_clean_type),
                (ConstraintLayout) root.findViewById(R.id.landing_clean_container));
    }
}
