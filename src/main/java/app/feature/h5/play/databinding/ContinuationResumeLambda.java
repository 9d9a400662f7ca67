package app.feature.h5.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/h5_draw_ep: the h5 module's one binding layout. */
public class ContinuationResumeLambda extends ViewDataBinding {


    public ContinuationResumeLambda(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

    }

    @NonNull
    public static ContinuationResumeLambda inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContinuationResumeLambda inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.h5_draw_ep, root, attachToRoot);
    }

    @NonNull
    public static ContinuationResumeLambda bind(@NonNull View view) {
        return new ContinuationResumeLambda(null, view);
    }
}
