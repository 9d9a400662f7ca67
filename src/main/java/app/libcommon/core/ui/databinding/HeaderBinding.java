/*
 * Gives typed access to the game header's views: background and icon images, title, money,
 * subtitle, and two text buttons, withdraw and go2Cornucopia. The constructor looks up each once
 * by id under the root and keeps it in a final field; the inflate methods go through
 * DataBindingUtil, and bind wraps an inflated view.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_fragment_header: the game header's background, icon, texts and buttons. */
public class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView withdraw;
    @NonNull
    public final TextView go2Cornucopia;

    public HeaderBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero observable fields are tracked for this layout.
        super(bindingComponent, root, 0);
        // Each id is searched across the whole tree under root, with the first match kept.
        this.background = root.findViewById(R.id.background);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        // The TextView type is a cast, so this id must belong to a TextView or construction throws
        // ClassCastException.
        this.money = root.findViewById(R.id.money);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.withdraw = root.findViewById(R.id.withdraw);
        this.go2Cornucopia = root.findViewById(R.id.go2_cornucopia);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates and returns the binding mapped to this layout, attaching only
        // on request.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_header, root, attachToRoot);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // Skips DataBindingUtil; no binding component is set.
        return new HeaderBinding(null, view);
    }
}
