package app.cleanup.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_tabs. */
public abstract class CleanupTabsBinding extends ViewDataBinding {

    protected CleanupTabsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_tabs, root, attachToRoot);
    }

    @NonNull
    public static CleanupTabsBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupTabsBindingImpl(null, view);
    }
}
