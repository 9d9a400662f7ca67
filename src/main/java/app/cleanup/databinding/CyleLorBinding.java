package app.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_activity_media_clean: the deep clean page. */
public abstract class CyleLorBinding extends ViewDataBinding {

    protected CyleLorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CyleLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_activity_media_clean, root, attachToRoot);
    }

    @NonNull
    public static CyleLorBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.ActivityCleanUpMediaBindingImpl(null, view);
    }
}
