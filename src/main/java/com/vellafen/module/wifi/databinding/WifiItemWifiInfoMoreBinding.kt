package com.vellafen.module.wifi.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of layout wifi_item_wifi_info_more, a Wi-Fi list row that no page shows, as the Wi-Fi module's mapper names it: its root. */
class WifiItemWifiInfoMoreBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0)
