package app.clean.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_document_clean. */
public abstract class CleanupFragmentDocumentCleanBinding extends ViewDataBinding {

    protected CleanupFragmentDocumentCleanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupFragmentDocumentCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_document_clean, root, attachToRoot);
    }

    @NonNull
    public static CleanupFragmentDocumentCleanBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupFragmentDocumentCleanBindingImpl(null, view);
    }
}
