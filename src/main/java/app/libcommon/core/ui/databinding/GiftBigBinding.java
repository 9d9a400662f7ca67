/*
 * Gives typed access to the big gift dialog's views, among them a gold view, amount text, action
 * and close views, an ad container and a delayed view, plus appendAndLogInfoInts, appendStrLongStr
 * and appendIntTwo. Each is looked up once by id in the constructor; the inflate methods go
 * through DataBindingUtil, and bind wraps a view already inflated from the layout.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_fragment_gift_big_dialog. */
public class GiftBigBinding extends ViewDataBinding {

    @NonNull
    public final MySelfGoldView goldView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final View actionView;
    @NonNull
    public final View closeView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View delayedView;
    @NonNull
    public final View appendAndLogInfoInts;
    @NonNull
    public final FrameLayout appendStrLongStr;
    @NonNull
    public final TextView appendIntTwo;


    public GiftBigBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked for this layout.
        super(bindingComponent, root, 0);
        // Lookups search the whole tree under root, so views inside nested groups are found too.
        this.goldView = root.findViewById(R.id.gold_view);
        this.amountText = root.findViewById(R.id.amount_text);
        this.actionView = root.findViewById(R.id.action_view);
        this.closeView = root.findViewById(R.id.close_view);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.delayedView = root.findViewById(R.id.delayed_view);
        // Declared as a plain View, so any view class with this id is accepted.
        this.appendAndLogInfoInts = root.findViewById(R.id.append_and_log_info_ints);
        // The declared FrameLayout is a cast; a view of another class with this id throws
        // ClassCastException here.
        this.appendStrLongStr = root.findViewById(R.id.append_str_long_str);
        // Also cast, here to TextView.
        this.appendIntTwo = root.findViewById(R.id.append_int_two);

    }

    @NonNull
    public static GiftBigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached: the root's layout_ attributes wait until it is added to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to the parent only when attachToRoot is true and a parent is given.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_gift_big_dialog, root, attachToRoot);
    }

    @NonNull
    public static GiftBigBinding bind(@NonNull View view) {
        // Wraps the view directly, bypassing DataBindingUtil, with no binding component.
        return new GiftBigBinding(null, view);
    }
}
