package app.feature.emptyscreen.view

import android.view.View
import app.battery.charge.BatteryState
import app.feature.lock.ui.widget.databinding.ProgressBinding
import support.lifecycle.LiveDataObserver

class ProgressObserver<T>(val fragment: EmptyScreenFragment) :
    LiveDataObserver {
    override fun onChanged(t: Any?) {
        t as BatteryState
        if (t.status > 0) {
            (fragment.binding as ProgressBinding).percentView.apply {
                text = "${t.status}%"
                visibility = View.VISIBLE
            }
            (fragment.binding as ProgressBinding).progressView.apply {
                setFrame(Math.max(t.status * 58 / 100, 1))
                visibility = View.VISIBLE
            }
        }
    }
}
