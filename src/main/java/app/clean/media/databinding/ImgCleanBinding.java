package app.clean.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_img_clean. */
public abstract class ImgCleanBinding extends ViewDataBinding {

    protected ImgCleanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ImgCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_img_clean, root, attachToRoot);
    }

    @NonNull
    public static ImgCleanBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupFragmentImgCleanBindingImpl(null, view);
    }
}
