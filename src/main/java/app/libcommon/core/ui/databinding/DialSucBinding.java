/*
 * Gives typed access to the dial success dialog's views: a gold view, close view, texts, button,
 * root layout and ad container. The constructor looks up each view once by id under the given
 * root; the inflate methods go through DataBindingUtil, and bind wraps a view already inflated
 * from this layout.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_fragment_dial_suc_dialog. */
public class DialSucBinding extends ViewDataBinding {

    @NonNull
    public final MySelfGoldView goldNum;
    @NonNull
    public final View closeView;
    @NonNull
    public final TextView multiplierText;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView button;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout adContainer;


    public DialSucBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means the layout tracks no observable fields.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root, and the first match wins if an id
        // repeats.
        this.goldNum = root.findViewById(R.id.gold_num);
        this.closeView = root.findViewById(R.id.close_view);
        this.multiplierText = root.findViewById(R.id.multiplier_text);
        this.goldText = root.findViewById(R.id.gold_text);
        // Typed TextView, so a view with this id must be a TextView or the cast throws
        // ClassCastException.
        this.button = root.findViewById(R.id.button);
        // Despite its name this is a lookup under root; it is not the root view itself unless the
        // root has this id.
        this.rootLayout = root.findViewById(R.id.root_layout);
        this.adContainer = root.findViewById(R.id.ad_container);

    }

    @NonNull
    public static DialSucBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns its mapped binding.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_dial_suc_dialog, root, attachToRoot);
    }

    @NonNull
    public static DialSucBinding bind(@NonNull View view) {
        // Reads the fields from an already inflated view; no binding component.
        return new DialSucBinding(null, view);
    }
}
