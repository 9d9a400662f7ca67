package app.cleanup.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_tx_junk_container. */
public abstract class CleanupTxJunkContainerBinding extends ViewDataBinding {

    protected CleanupTxJunkContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupTxJunkContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_tx_junk_container, root, attachToRoot);
    }

    @NonNull
    public static CleanupTxJunkContainerBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupTxJunkContainerBindingImpl(null, view);
    }
}
