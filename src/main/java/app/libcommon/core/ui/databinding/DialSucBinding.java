package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_fragment_dial_suc_dialog. */
public class DialSucBinding extends ViewDataBinding {


    public DialSucBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

    }

    @NonNull
    public static DialSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_dial_suc_dialog, root, attachToRoot);
    }

    @NonNull
    public static DialSucBinding bind(@NonNull View view) {
        return new DialSucBinding(null, view);
    }
}
