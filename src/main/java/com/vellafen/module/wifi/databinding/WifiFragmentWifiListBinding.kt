/*
 * Binds a layout whose root is the list itself, exposing that root as recyclerView; bind is the
 * only way to create the binding.
 */
package com.vellafen.module.wifi.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout wifi_fragment_wifi_list: the nearby Wi-Fi list. */
class WifiFragmentWifiListBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val recyclerView: RecyclerView = root as RecyclerView

    companion object {
        @JvmStatic
        fun bind(view: View): WifiFragmentWifiListBinding = WifiFragmentWifiListBinding(view)
    }
}
