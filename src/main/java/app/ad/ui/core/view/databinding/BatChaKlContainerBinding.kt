/*
 * Finds the lock screen's four views once, at construction, and keeps them as fields; setViewModel
 * only stores the view model it is given.
 */
package app.ad.ui.core.view.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout lsc__layout_bat_cha_kl_container, as the module's mapper (com.tz.gg.zz.nfs) makes it: the charging lock screen's animation, charge, title and settings button. */
class BatChaKlContainerBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The lookups run during construction, so root must already hold these ids; a missing id
     * throws at once, because the fields are non-null.
     */
    @JvmField val lottieView: LottieAnimationView = root.findViewById(R.id.lsc_charge_lottie)
    @JvmField val percentText: TextView = root.findViewById(R.id.lsc_charge_percent)
    @JvmField val titleView: TextView = root.findViewById(R.id.lsc_charge_title)
    @JvmField val imageView: ImageView = root.findViewById(R.id.lsc_charge_settings)

    private var viewModel: ViewModel? = null

    /** The clock that the screen shows (app.time.clock.ClockController). */
    fun setViewModel(viewModel: ViewModel?) {
        this.viewModel = viewModel
    }
}
