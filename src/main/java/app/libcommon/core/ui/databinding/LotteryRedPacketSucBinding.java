/*
 * Holds the views of the lottery red-packet success screen, found by id once when the binding is
 * built, so callers reach the gold view, the texts and the close button as fields. The inflate
 * overloads go through DataBindingUtil with the success layout. Bind wraps a root that is already
 * inflated. Both paths end in the constructor.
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

/** Binding of layout/libcommon_fragment_lottery_red_packet_suc. */
public class LotteryRedPacketSucBinding extends ViewDataBinding {

    @NonNull
    public final MySelfGoldView goldNumView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final View closeButton;


    public LotteryRedPacketSucBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 passed up means this binding tracks no observable fields and runs no expressions;
        // the fields below are plain view references.
        super(bindingComponent, root, 0);
        this.goldNumView = root.findViewById(R.id.gold_num_view);
        this.amountText = root.findViewById(R.id.amount_text);
        this.countdownText = root.findViewById(R.id.countdown_text);
        this.closeButton = root.findViewById(R.id.close_button);

    }

    @NonNull
    public static LotteryRedPacketSucBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and its layout_
        // attributes are not resolved against a parent, so the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryRedPacketSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_lottery_red_packet_suc, root, attachToRoot);
    }

    @NonNull
    public static LotteryRedPacketSucBinding bind(@NonNull View view) {
        return new LotteryRedPacketSucBinding(null, view);
    }
}
