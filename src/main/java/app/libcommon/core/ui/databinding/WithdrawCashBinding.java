/*
 * Gives typed access to the withdraw dialog's texts, buttons, close image and cash progress
 * layout, each looked up by id once in the constructor so the dialog reads and updates them as
 * fields. The two inflate overloads load the withdraw layout through DataBindingUtil. Bind wraps a
 * root inflated elsewhere and calls the constructor directly.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout/libcommon_dialog_withdraw_cash: the withdraw dialog. */
public class WithdrawCashBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final Button btnWithdraw;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final CashProgressLayout withdrawProgress;
    @NonNull
    public final Button confirmButton;

    public WithdrawCashBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, so every view here is a plain reference that the
        // caller sets.
        super(bindingComponent, root, 0);
        this.tvAmount = root.findViewById(R.id.tv_amount);
        this.tvTip = root.findViewById(R.id.tv_tip);
        this.btnWithdraw = root.findViewById(R.id.btn_withdraw);
        this.ivClose = root.findViewById(R.id.iv_close);
        this.withdrawProgress = root.findViewById(R.id.withdraw_progress);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller attaches or shows the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_withdraw_cash, root, attachToRoot);
    }

    @NonNull
    public static WithdrawCashBinding bind(@NonNull View view) {
        // Makes no layout check; only the ids above are looked up.
        return new WithdrawCashBinding(null, view);
    }
}
