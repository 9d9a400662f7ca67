/*
 * Gives typed access to the lottery red packet dialog's views: action and close views, a tip text,
 * appendIntThreeStrings, appendIntTwo and a gold number view. The constructor looks up each once
 * by id under the given root; the inflate methods go through DataBindingUtil, and bind wraps a
 * view already inflated from the layout.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_fragment_lottery_red_packet. */
public class LotteryRedPacketBinding extends ViewDataBinding {

    @NonNull
    public final View actionView;
    @NonNull
    public final View closeView;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView appendIntThreeStrings;
    @NonNull
    public final View appendIntTwo;
    @NonNull
    public final MySelfGoldView goldNumView;


    public LotteryRedPacketBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means the layout tracks no observable fields.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root; if an id repeats, the first match found
        // is kept.
        this.actionView = root.findViewById(R.id.action_view);
        this.closeView = root.findViewById(R.id.close_view);
        this.tipText = root.findViewById(R.id.tip_text);
        // Cast to TextView, so a view of another class with this id throws ClassCastException.
        this.appendIntThreeStrings = root.findViewById(R.id.append_int_three_strings);
        // Declared as a plain View here, so any view class with this id is accepted.
        this.appendIntTwo = root.findViewById(R.id.append_int_two);
        this.goldNumView = root.findViewById(R.id.gold_num_view);

    }

    @NonNull
    public static LotteryRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to the parent only when attachToRoot is true and a parent is given.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_lottery_red_packet, root, attachToRoot);
    }

    @NonNull
    public static LotteryRedPacketBinding bind(@NonNull View view) {
        // Wraps an already inflated view with no binding component.
        return new LotteryRedPacketBinding(null, view);
    }
}
