/*
 * Gives typed access to the money-task dialog's texts, buttons and cash progress layout, each
 * looked up by id once in the constructor so callers never search the tree again. The inflate
 * overloads reach that constructor through DataBindingUtil with the dialog's layout, and bind
 * wraps a root that was inflated elsewhere.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout/libcommon_dialog_money_task: the video-for-money dialog. */
public class MoneyTaskBinding extends ViewDataBinding {

    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView dismissView;
    @NonNull
    public final CashProgressLayout cashProgress;
    @NonNull
    public final AppCompatImageButton closeButton;

    public MoneyTaskBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, and nothing here is rebound automatically;
        // callers set every view themselves.
        super(bindingComponent, root, 0);
        this.moneyText = root.findViewById(R.id.money_text);
        this.descText = root.findViewById(R.id.desc_text);
        this.button = root.findViewById(R.id.button);
        this.dismissView = root.findViewById(R.id.dismiss_view);
        this.cashProgress = root.findViewById(R.id.cash_progress);
        this.closeButton = root.findViewById(R.id.close_button);
    }

    @NonNull
    public static MoneyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, so the returned root stands alone
        // and its layout_ attributes are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoneyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_money_task, root, attachToRoot);
    }

    @NonNull
    public static MoneyTaskBinding bind(@NonNull View view) {
        return new MoneyTaskBinding(null, view);
    }
}
