/*
 * Copies each new value to the bar, dropping the fraction: 42.9 shows as 42.
 */
package app.wifi.connecting

import androidx.lifecycle.Observer

/** Moves the connecting dialog's progress bar (percent of the time allowed). */
class ConnectingProgressObserver(private val dialog: WifiConnectingDialog) : Observer<Float> {
    override fun onChanged(value: Float) {
        dialog.binding.progressBar.progress = value.toInt()
    }
}
