/*
 * Gives typed access to the cash progress layout: two progress bars and a value text, each looked
 * up once by id in the constructor. The inflate methods go through DataBindingUtil, and bind wraps
 * a view already inflated from the layout; the view field is public and mutable, unlike the
 * others.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout/libcommon_layout_cash_progress: the cash progress bars and value text. */
public class CashProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar secondaryProgressBar;
    @NonNull
    public final TextView valueText;
    @Nullable
    public CashProgressLayout view;

    public CashProgressBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked for this layout.
        super(bindingComponent, root, 0);
        // Lookups search the whole tree under root; the assignment casts to ProgressBar, so a view
        // of another class with this id throws ClassCastException.
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.secondaryProgressBar = root.findViewById(R.id.secondary_progress_bar);
        // Only these three fields are filled here; view is not set by the constructor.
        this.valueText = root.findViewById(R.id.value_text);
    }

    @NonNull
    public static CashProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding it maps to this layout and attaches only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_layout_cash_progress, root, attachToRoot);
    }

    @NonNull
    public static CashProgressBinding bind(@NonNull View view) {
        // Wraps the given view with no binding component.
        return new CashProgressBinding(null, view);
    }
}
