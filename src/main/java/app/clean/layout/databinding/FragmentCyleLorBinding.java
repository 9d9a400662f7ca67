/*
 * Abstract binding of the media clean layout; each view it exposes is a non-null field assigned
 * once in the constructor. inflate lets DataBindingUtil pick the concrete binding for the layout
 * id, and bind wraps an inflated view in CleanupFragmentCyleLorBindingImpl, which finds the views
 * by id and hands them to this constructor.
 */
package app.clean.layout.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_media_clean: a media list with its selection bar. */
public abstract class FragmentCyleLorBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView selectAllBox;

    @NonNull
    public final LinearLayout btnSelectAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final LinearLayout buttonView;

    /**
     * The ten views come in the order the fields are declared; localFieldCount goes to
     * ViewDataBinding, which keeps that many slots for observed fields.
     */
    protected FragmentCyleLorBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView countText, ImageView selectAllBox, LinearLayout btnSelectAll, RecyclerView recyclerView, LinearLayout contentView, ImageView iconView, TextView titleView, FrameLayout emptyView, LinearLayout buttonView) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.countText = countText;
        this.selectAllBox = selectAllBox;
        this.btnSelectAll = btnSelectAll;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.buttonView = buttonView;
    }

    @NonNull
    public static FragmentCyleLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root and attachToRoot false the view comes back detached, for the caller to
        // add.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_media_clean, root, attachToRoot);
    }

    @NonNull
    public static FragmentCyleLorBinding bind(@NonNull View view) {
        // Passing null means the binding gets no DataBindingComponent.
        return new app.cleanup.module.databinding.CleanupFragmentCyleLorBindingImpl(null, view);
    }
}
