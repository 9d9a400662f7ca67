package app.cleanup.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_sort_item. */
public abstract class CleanupSortItemBinding extends ViewDataBinding {

    protected CleanupSortItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupSortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_sort_item, root, attachToRoot);
    }

    @NonNull
    public static CleanupSortItemBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupSortItemBindingImpl(null, view);
    }
}
