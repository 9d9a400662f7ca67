/*
 * Finds the empty screen's six views once, at construction, and exposes them as fields; setVm only
 * stores the view model it is given.
 */
package app.ad.ui.core.view.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R
import com.feature.lock.vm.empty.EmptyScreenViewModel

/** Binding of layout ec__layout_empty_screen, as the module's mapper (com.tz.gg.zz.nfs) makes it: the empty screen's animation, charge progress, hint, settings button and ad slot. */
class EmptyScreenBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * A root missing any of these ids fails at construction, since each field is non-null.
     */
    @JvmField val animationView: LottieAnimationView = root.findViewById(R.id.ec_animation)
    @JvmField val progressView: LottieAnimationView = root.findViewById(R.id.ec_progress)
    @JvmField val percentView: TextView = root.findViewById(R.id.ec_percent)
    @JvmField val hintText: TextView = root.findViewById(R.id.ec_hint)
    @JvmField val settingsButton: ImageView = root.findViewById(R.id.ec_settings)
    @JvmField val adContainer: ViewGroup = root.findViewById(R.id.ec_ad_container)

    /**
     * Null until setVm is called; setVm(null) clears it again.
     */
    private var vm: EmptyScreenViewModel? = null

    fun setVm(vm: EmptyScreenViewModel?) {
        this.vm = vm
    }
}
