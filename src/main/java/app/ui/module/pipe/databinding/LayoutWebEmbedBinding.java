/*
 * Abstract binding of the embedded web layout. appendIntTwo holds the layout's toolbar and
 * appendAndLogInfoInts its frame container, as the Impl passes them from the toolbar and
 * embedContainer ids. inflate goes through DataBindingUtil, and bind builds the Impl directly.
 */
package app.ui.module.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/pi__layout_web_embed: the embedded web page: its toolbar over the container that holds the routed page fragment. */
public abstract class LayoutWebEmbedBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar appendIntTwo;

    @NonNull
    public final FrameLayout appendAndLogInfoInts;

    protected LayoutWebEmbedBinding(Object bindingComponent, View root, int localFieldCount, Toolbar appendIntTwo, FrameLayout appendAndLogInfoInts) {
        super(bindingComponent, root, localFieldCount);
        this.appendIntTwo = appendIntTwo;
        this.appendAndLogInfoInts = appendAndLogInfoInts;
    }

    @NonNull
    public static LayoutWebEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding for this layout id through the app's binder
        // mapper.
        return DataBindingUtil.inflate(inflater, R.layout.pi__layout_web_embed, root, attachToRoot);
    }

    @NonNull
    public static LayoutWebEmbedBinding bind(@NonNull View view) {
        // The Impl casts the layout's views, so only a view inflated from this layout can be
        // bound.
        return new LayoutWebEmbedBindingImpl(null, view);
    }
}
