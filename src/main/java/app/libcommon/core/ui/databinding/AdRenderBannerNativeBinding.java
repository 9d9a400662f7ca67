/*
 * Gives typed access to the native banner ad layout; it binds no views by id, so it carries only
 * the root, and callers inflate the layout through it or wrap a view that is already inflated.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_ad_render_banner_native. */
public class AdRenderBannerNativeBinding extends ViewDataBinding {


    public AdRenderBannerNativeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding that this layout tracks no observable fields.
        super(bindingComponent, root, 0);

    }

    @NonNull
    public static AdRenderBannerNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the layout_ attributes on the layout's root are not
        // applied until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdRenderBannerNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_ad_render_banner_native, root, attachToRoot);
    }

    @NonNull
    public static AdRenderBannerNativeBinding bind(@NonNull View view) {
        // Wraps the view directly, without DataBindingUtil and with no binding component.
        return new AdRenderBannerNativeBinding(null, view);
    }
}
