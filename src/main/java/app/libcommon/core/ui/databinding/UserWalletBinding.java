/*
 * Exposes the wallet view's container, gold text and coin image, each found by id once in the
 * constructor, so updates to the shown gold skip the tree search. Inflate loads the wallet layout
 * through DataBindingUtil, and bind wraps a root that is already inflated.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_view_user_wallet: the wallet's background and gold amount. */
public class UserWalletBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final ImageView ivCoin;

    public UserWalletBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero observable fields means the binding runs no expressions, so callers set the gold
        // text themselves.
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.goldText = root.findViewById(R.id.gold_text);
        this.ivCoin = root.findViewById(R.id.iv_coin);
    }

    @NonNull
    public static UserWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root comes back detached and is not sized by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_view_user_wallet, root, attachToRoot);
    }

    @NonNull
    public static UserWalletBinding bind(@NonNull View view) {
        return new UserWalletBinding(null, view);
    }
}
