package app.cleanup.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_item_child_document. */
public abstract class DocumentItemViews extends ViewDataBinding {

    protected DocumentItemViews(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DocumentItemViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_item_child_document, root, attachToRoot);
    }

    @NonNull
    public static DocumentItemViews bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupItemChildDocumentBindingImpl(null, view);
    }
}
