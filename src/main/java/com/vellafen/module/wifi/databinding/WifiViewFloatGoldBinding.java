/*
 * Binds layout wifi_view_float_gold, holding its countdown view. inflate inflates the layout and
 * adds it to the parent only when asked, then hands the view to bind, which creates the binding
 * without a binding component.
 */
package com.vellafen.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.vellafen.module.wifi.widget.FloatCountdownView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.module.feature.wifi.R;

/** Binding of layout/wifi_view_float_gold. */
public class WifiViewFloatGoldBinding extends ViewDataBinding {

    @NonNull
    public final FloatCountdownView countdownView;

    public WifiViewFloatGoldBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looked up once, so the field keeps the view found at bind time.
        this.countdownView = root.findViewById(R.id.countdown_view);
    }

    @NonNull
    public static WifiViewFloatGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating against root with attach set to false applies the parent's layout parameters
        // without adding the view; adding it is left to the check below.
        View view = inflater.inflate(R.layout.wifi_view_float_gold, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WifiViewFloatGoldBinding bind(@NonNull View view) {
        // Callers that already hold an inflated view come here directly.
        return new WifiViewFloatGoldBinding(null, view);
    }
}
