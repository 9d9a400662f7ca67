/*
 * Gives typed access to the award dialog's views. The constructor looks up each view once by id
 * under the given root and keeps it in a final field; the inflate methods go through
 * DataBindingUtil, and bind wraps a view already inflated from this layout.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/** Binding of layout/libcommon_dialog_award: the award dialog's texts, coin icon, close view and ad container. */
public class AwardDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CountDownCloseView closeView;
    @NonNull
    public final TextView stageLabel;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final FrameLayout adContainer;

    public AwardDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 means the layout has no observable fields to track for rebinding.
        super(bindingComponent, root, 0);
        // Each lookup searches the whole tree under root; if an id repeats, the first match found
        // is kept.
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.contentLayout = root.findViewById(R.id.content_layout);
        // The field's declared type is the cast: a view with this id of another class throws
        // ClassCastException here.
        this.icon = root.findViewById(R.id.icon);
        this.closeView = root.findViewById(R.id.close_view);
        this.stageLabel = root.findViewById(R.id.stage_label);
        this.rewardText = root.findViewById(R.id.reward_text);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    @NonNull
    public static AwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached root with no parent; the caller adds it, for example as a dialog's
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AwardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding that it maps to it,
        // attaching the root to the parent only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_award, root, attachToRoot);
    }

    @NonNull
    public static AwardDialogBinding bind(@NonNull View view) {
        // No inflation and no binding component; the fields are read from the view as given.
        return new AwardDialogBinding(null, view);
    }
}
