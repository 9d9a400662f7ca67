/*
 * Displays the battery charge on the fragment's binding. For a positive status, it shows the
 * percentage text and sets the Lottie view to a proportional frame. For any other status, both
 * views stay unchanged.
 */
package app.guide.tutorial

import android.view.View
import app.battery.charge.BatteryMonitor.BatteryState
import app.ad.ui.core.view.databinding.BatChaKlContainerBinding as ProgressBinding
import androidx.lifecycle.Observer

class ProgressObserver<T>(
    @JvmField val host: PopupGuideFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val charge = (value as BatteryState).status
        if (charge > 0) {
            (host.binding as ProgressBinding).percentText.apply {
                text = "$charge%"
                visibility = View.VISIBLE
            }
            (host.binding as ProgressBinding).lottieView.apply {
                // For charge 50 the frame is 50*58/100 = 29, while charge 1 gives 0 under integer
                // division and is raised to frame 1.
                frame = (charge * 58 / 100).coerceAtLeast(1)
                visibility = View.VISIBLE
            }
        }
    }
}
