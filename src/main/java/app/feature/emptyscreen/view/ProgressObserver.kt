/*
 * Shows the battery level on the empty screen: each BatteryState update with a positive status
 * writes the percentage text, sets the progress view frame and makes both views visible.
 */
package app.feature.emptyscreen.view

import android.view.View
import app.battery.charge.BatteryMonitor.BatteryState
import app.ad.ui.core.view.databinding.EmptyScreenBinding as ProgressBinding
import support.lifecycle.LiveDataObserver

class ProgressObserver<T>(val fragment: EmptyScreenFragment) :
    LiveDataObserver {
    override fun onChanged(t: Any?) {
        t as BatteryState
        // A status of zero or below changes nothing, so the views keep their earlier text, frame
        // and visibility.
        if (t.status > 0) {
            (fragment.binding as ProgressBinding).percentView.apply {
                text = "${t.status}%"
                visibility = View.VISIBLE
            }
            (fragment.binding as ProgressBinding).progressView.apply {
                // Status is scaled onto frames with integer division and a floor of 1: 50 gives
                // 29, 100 gives 58, and 1 gives 0, raised to 1.
                setFrame(Math.max(t.status * 58 / 100, 1))
                visibility = View.VISIBLE
            }
        }
    }
}
