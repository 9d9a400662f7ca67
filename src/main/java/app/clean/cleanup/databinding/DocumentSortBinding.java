/*
 * Abstract binding of the document sort layout, whose list, text, image and plain views are
 * non-null fields, each set once by the constructor. inflate returns whatever binding
 * DataBindingUtil maps to the layout id; bind constructs
 * CleanupFragmentDocumentSortCleanBindingImpl directly around an existing view.
 */
package app.clean.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_document_sort_clean. */
public abstract class DocumentSortBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sortConfirm;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView selectAllView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View buttonView;

    @NonNull
    public final View titleView;

    /**
     * Views arrive in the same order as the fields, and the concrete binding must pass them in
     * that order, or a view lands in the wrong field.
     */
    protected DocumentSortBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView sortConfirm, TextView countText, ImageView selectAllView, ImageView iconView, View buttonView, View titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.sortConfirm = sortConfirm;
        this.countText = countText;
        this.selectAllView = selectAllView;
        this.iconView = iconView;
        this.buttonView = buttonView;
        this.titleView = titleView;
    }

    @NonNull
    public static DocumentSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root only when attachToRoot is true; otherwise root, if given, only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_document_sort_clean, root, attachToRoot);
    }

    @NonNull
    public static DocumentSortBinding bind(@NonNull View view) {
        // No DataBindingComponent is supplied to the new binding.
        return new app.cleanup.module.databinding.CleanupFragmentDocumentSortCleanBindingImpl(null, view);
    }
}
