/*
 * Wraps the root of layout libcommon_dialog_un_red_packet with no view fields and no observable
 * fields, so only the root can be reached. Inflate loads that layout through DataBindingUtil, and
 * bind wraps a view that is already inflated.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_dialog_un_red_packet. */
public class UnRedPacketBinding extends ViewDataBinding {


    public UnRedPacketBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

    }

    @NonNull
    public static UnRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_un_red_packet, root, attachToRoot);
    }

    @NonNull
    public static UnRedPacketBinding bind(@NonNull View view) {
        // Creates the binding directly on the view, without any check of which layout produced it.
        return new UnRedPacketBinding(null, view);
    }
}
