package app.cleanup.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_item_junk_classify. */
public abstract class CleanupItemJunkClassifyBinding extends ViewDataBinding {

    protected CleanupItemJunkClassifyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupItemJunkClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_item_junk_classify, root, attachToRoot);
    }

    @NonNull
    public static CleanupItemJunkClassifyBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupItemJunkClassifyBindingImpl(null, view);
    }
}
