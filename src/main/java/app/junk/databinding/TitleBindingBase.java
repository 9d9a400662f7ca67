/*
 * Keeps the network page's views as final public fields, set once by a subclass's constructor.
 * They are the included tip row's binding, the animation, the network name, the status list, the
 * title bar, its share text and the top inset view.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tz.gg.pipe.view.AutoInsetView;

/** Base of the binding made by {@link TitleBarBinding}: the tip row, the title bar with the network's name, its animation and status list. */
public abstract class TitleBindingBase extends ViewDataBinding {

    public final WatchTipBinding appendAndLogInfoInts;
    public final LottieAnimationView anim;
    public final TextView apName;
    public final RecyclerView statusList;
    public final Toolbar titleBar;
    public final TextView titleShare;
    public final AutoInsetView topInset;

    /**
     * Views are stored exactly as passed, and appendAndLogInfoInts receives the watchTip argument.
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected TitleBindingBase(Object bindingComponent, View root, int localFieldCount,
            WatchTipBinding watchTip, LottieAnimationView anim, TextView apName, RecyclerView statusList,
            Toolbar titleBar, TextView titleShare, AutoInsetView topInset) {
        super(bindingComponent, root, localFieldCount);
        this.appendAndLogInfoInts = watchTip;
        this.anim = anim;
        this.apName = apName;
        this.statusList = statusList;
        this.titleBar = titleBar;
        this.titleShare = titleShare;
        this.topInset = topInset;
    }
}
