package app.cleanup.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_sort_pop_window. */
public abstract class CleanupSortPopWindowBinding extends ViewDataBinding {

    protected CleanupSortPopWindowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupSortPopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_sort_pop_window, root, attachToRoot);
    }

    @NonNull
    public static CleanupSortPopWindowBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupSortPopWindowBindingImpl(null, view);
    }
}
