package app.junk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.common.databinding.JunkViewModel;

import com.tz.gg.kits.textscale.TextScaleButton;

public abstract class StatusListBinding extends ViewDataBinding {

    public final WatchTipBinding watchTip;

    public final JunkViewModel viewModel;

    public final ImageView icon;

    public final RecyclerView list;

    public final TextView nameText;

    public final TextView titleText;

    public StatusListBinding(Object bindingComponent, View view, int localFieldCount
        , WatchTipBinding watchTip
        , JunkViewModel viewModel
        , LinearLayout linearLayout
        , ImageView icon
        , RecyclerView list
        , TextView nameText
        , TextView titleText
        , TextScaleButton docPickerBtn
        ) {
        super(bindingComponent, view, localFieldCount);
        this.watchTip = watchTip;
        this.viewModel = viewModel;
        this.icon = icon;
        this.list = list;
        this.nameText = nameText;
        this.titleText = titleText;
    }

}
