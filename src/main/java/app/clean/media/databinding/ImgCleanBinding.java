/*
 * Abstract binding of the image clean layout that exposes its two buttons as non-null fields set
 * once. inflate returns the binding DataBindingUtil maps to the layout, and bind builds
 * CleanupFragmentImgCleanBindingImpl on a view that is already inflated.
 */
package app.clean.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_img_clean: the image list container and the clean and recover buttons. */
public abstract class ImgCleanBinding extends ViewDataBinding {

    @NonNull
    public final TextView cleanButton;

    @NonNull
    public final TextView actionButton;

    /**
     * Receives the two buttons in field order from the concrete binding.
     */
    protected ImgCleanBinding(Object bindingComponent, View root, int localFieldCount, TextView cleanButton, TextView actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.cleanButton = cleanButton;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ImgCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_img_clean, root, attachToRoot);
    }

    @NonNull
    public static ImgCleanBinding bind(@NonNull View view) {
        // No binding component is given.
        return new app.cleanup.module.databinding.CleanupFragmentImgCleanBindingImpl(null, view);
    }
}
