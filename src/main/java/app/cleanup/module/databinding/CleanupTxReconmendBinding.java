package app.cleanup.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_tx_reconmend. */
public abstract class CleanupTxReconmendBinding extends ViewDataBinding {

    protected CleanupTxReconmendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupTxReconmendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_tx_reconmend, root, attachToRoot);
    }

    @NonNull
    public static CleanupTxReconmendBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupTxReconmendBindingImpl(null, view);
    }
}
