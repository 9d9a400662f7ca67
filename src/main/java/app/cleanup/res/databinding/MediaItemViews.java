/*
 * Gives code typed access to a media item's cover, placeholder, selection box and time text,
 * stored once by the protected constructor in public final fields. inflate lets DataBindingUtil
 * choose the concrete binding for cleanup_item_media_child. bind wraps an already inflated view in
 * CleanupItemMediaChildBindingImpl with no binding component.
 */
package app.cleanup.res.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_item_media_child: one media item. */
public abstract class MediaItemViews extends ViewDataBinding {

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView placeholder;

    @NonNull
    public final ImageView selectBox;

    @NonNull
    public final TextView timeText;

    protected MediaItemViews(Object bindingComponent, View root, int localFieldCount, ImageView cover, ImageView placeholder, ImageView selectBox, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.placeholder = placeholder;
        this.selectBox = selectBox;
        this.timeText = timeText;
    }

    @NonNull
    public static MediaItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_item_media_child, root, attachToRoot);
    }

    @NonNull
    public static MediaItemViews bind(@NonNull View view) {
        // Each call builds a new binding and maps the view tree again, rather than looking for one
        // already tagged on the view.
        return new app.cleanup.module.databinding.CleanupItemMediaChildBindingImpl(null, view);
    }
}
