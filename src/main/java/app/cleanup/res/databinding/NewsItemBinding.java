/*
 * Gives code typed access to a media group header's row, title and arrow, set once by the
 * protected constructor. inflate resolves the concrete binding for cleanup_item_media_catogry
 * through DataBindingUtil. bind always creates CleanupItemMediaCatogryBindingImpl on the given
 * view with a null component.
 */
package app.cleanup.res.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_item_media_catogry: a media group header. */
public abstract class NewsItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView arrow;

    protected NewsItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout header, TextView title, ImageView arrow) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.title = title;
        this.arrow = arrow;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is typed as NewsItemBinding by the call's inference, so the binding
        // the library makes for this layout must extend this class.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_item_media_catogry, root, attachToRoot);
    }

    @NonNull
    public static NewsItemBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupItemMediaCatogryBindingImpl(null, view);
    }
}
