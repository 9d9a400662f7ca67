/*
 * Finds the lock screen's close, indicator and open views once, at construction; all are typed as
 * plain View, so callers reach only View's own methods without a cast.
 */
package app.ad.ui.core.view.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout lsc__layout_dialog_lockscreen_container, as the module's mapper (com.tz.gg.zz.nfs) makes it: the lock screen's close and open buttons and its indicator. */
class DialogLockscreenContainerBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val closeView: View = root.findViewById(R.id.lsc_close)
    @JvmField val indicatorView: View = root.findViewById(R.id.lsc_indicator)
    @JvmField val openView: View = root.findViewById(R.id.lsc_open)
}
