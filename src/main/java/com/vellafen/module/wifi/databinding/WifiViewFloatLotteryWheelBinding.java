/*
 * Binds layout wifi_view_float_lottery_wheel and exposes only its root. inflate inflates the
 * layout and adds it to the parent only when asked, then hands the view to bind, which creates the
 * binding without a binding component.
 */
package com.vellafen.module.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.module.feature.wifi.R;

/** Binding of layout/wifi_view_float_lottery_wheel. */
public class WifiViewFloatLotteryWheelBinding extends ViewDataBinding {

    public WifiViewFloatLotteryWheelBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @NonNull
    public static WifiViewFloatLotteryWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating against root with attach set to false applies the parent's layout parameters
        // without adding the view.
        View view = inflater.inflate(R.layout.wifi_view_float_lottery_wheel, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WifiViewFloatLotteryWheelBinding bind(@NonNull View view) {
        // Callers that already hold an inflated view come here directly.
        return new WifiViewFloatLotteryWheelBinding(null, view);
    }
}
