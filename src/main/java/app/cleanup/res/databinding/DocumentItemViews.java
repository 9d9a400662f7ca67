/*
 * Gives code a typed view holder for a document row. Subclasses pass the five views to the
 * protected constructor, which stores them in public final fields. inflate goes through
 * DataBindingUtil, which picks the concrete binding for the layout. bind always builds
 * CleanupItemChildDocumentBindingImpl on an existing view with no binding component.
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

/** Binding of layout/cleanup_item_child_document: one document with its check box. */
public abstract class DocumentItemViews extends ViewDataBinding {

    @NonNull
    public final LinearLayout clickView;

    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView sizeView;

    protected DocumentItemViews(Object bindingComponent, View root, int localFieldCount, LinearLayout clickView, ImageView checkBox, ImageView iconView, TextView nameView, TextView sizeView) {
        super(bindingComponent, root, localFieldCount);
        this.clickView = clickView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.nameView = nameView;
        this.sizeView = sizeView;
    }

    @NonNull
    public static DocumentItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The row is attached to root only when attachToRoot is true. Root may be null, in which
        // case no layout params come from it.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_item_child_document, root, attachToRoot);
    }

    @NonNull
    public static DocumentItemViews bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupItemChildDocumentBindingImpl(null, view);
    }
}
