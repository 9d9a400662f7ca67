/*
 * Looks up the sheet's three views once, when bound, and keeps them as fields; setting
 * scanResultInfo also writes its ssid into the title view. Instances are made only through inflate
 * or bind.
 */
package com.toolkit.apps.wifi.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cache.scene.network.ScanResultInfo
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_dialog_menu: a network's action sheet (its name, close, the entries). */
class WifiDialogMenuBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The lookups run in the constructor, so binding a view that lacks these ids fails at
     * construction with a null-pointer exception.
     */
    @JvmField
    val ssidText: TextView = root.findViewById(R.id.wifi_menu_ssid)

    @JvmField
    val closeButton: TextView = root.findViewById(R.id.wifi_menu_close)

    @JvmField
    val recyclerView: RecyclerView = root.findViewById(R.id.wifi_menu_list)

    var scanResultInfo: ScanResultInfo? = null
        set(value) {
            field = value
            // A null info clears the title text.
            ssidText.text = value?.ssid
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WifiDialogMenuBinding {
            // Inflates against parent so the layout params are read, but leaves the view
            // unattached; it is added to parent only when attachToParent is true.
            val root = inflater.inflate(R.layout.wifi_dialog_menu, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): WifiDialogMenuBinding = WifiDialogMenuBinding(view)
    }
}
