/*
 * Holds the connecting dialog's views. setState keeps the ObservableState and writes its current
 * SSID into ssidText once; the progress bar and the step list are left for callers to drive.
 */
package app.wifi.module.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.state.ObservableState
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout wifi_dialog_connecting: the connecting dialog (the network's name, the time passing,
 * the steps). The steps' list is also read as appendIntThreeStrings.
 */
class WifiDialogConnectingBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val ssidText: TextView = root.findViewById(R.id.wifi_connecting_ssid)

    @JvmField
    val progressBar: ProgressBar = root.findViewById(R.id.wifi_connecting_progress)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.wifi_connecting_steps)

    /**
     * This is not a second view: it is the same RecyclerView object as recyclerView, so an adapter
     * set through either name is seen by both.
     */
    @JvmField
    val appendIntThreeStrings: RecyclerView = recyclerView

    var state: ObservableState? = null
        private set

    fun setState(state: ObservableState?) {
        this.state = state
        // The SSID is read once, not observed, so a later change inside stateValue shows only
        // after another setState call. A null state or value sets null text, which TextView shows
        // as empty.
        ssidText.text = state?.stateValue?.get()?.ssid
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiDialogConnectingBinding {
            val root = inflater.inflate(R.layout.wifi_dialog_connecting, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WifiDialogConnectingBinding = WifiDialogConnectingBinding(view)
    }
}
