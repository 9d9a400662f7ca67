/*
 * Exposes the header toolbar's container, back button and wallet view, each looked up by id once
 * when the binding is built. Inflate routes through DataBindingUtil with the toolbar layout, which
 * ends in the constructor. Bind wraps a toolbar root the caller already has.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/** Binding of layout/libcommon_view_toolbar: the header toolbar's back button and wallet. */
public class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CommonUserWalletView walletView;

    public ToolbarBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so setting these views and their listeners is left
        // entirely to the callers.
        super(bindingComponent, root, 0);
        this.toolbarContainer = root.findViewById(R.id.toolbar_container);
        this.backButton = root.findViewById(R.id.back_button);
        this.walletView = root.findViewById(R.id.wallet_view);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_view_toolbar, root, attachToRoot);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return new ToolbarBinding(null, view);
    }
}
