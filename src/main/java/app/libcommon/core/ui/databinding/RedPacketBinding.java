/*
 * Gives typed access to the red-packet dialog's amount text and to its close and dismiss views,
 * each found by id once in the constructor so that later calls skip the tree search. The inflate
 * overloads load that layout through DataBindingUtil, and bind wraps a root that is already
 * inflated.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_dialog_red_packet. */
public class RedPacketBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View closeView;

    @NonNull
    public final View dismissView;

    public RedPacketBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means no observable fields: nothing here is rebound, and the fields are plain
        // references.
        super(bindingComponent, root, 0);
        this.amountText = root.findViewById(R.id.amount_text);
        this.closeView = root.findViewById(R.id.close_view);
        this.dismissView = root.findViewById(R.id.dismiss_view);
    }

    @NonNull
    public static RedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_red_packet, root, attachToRoot);
    }

    @NonNull
    public static RedPacketBinding bind(@NonNull View view) {
        // Makes no layout check, so any view tree holding these ids can be wrapped.
        return new RedPacketBinding(null, view);
    }
}
