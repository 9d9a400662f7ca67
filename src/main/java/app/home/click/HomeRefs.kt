/*
 * The aliases add no new types: HomeFragmentRef and ListFragmentRef are both HomeFragment. The
 * extension properties return either the receiver or the value of one of WifiHeaderFragment's two
 * model holders.
 */
package app.home.click

import app.scenes.tools.ToolsViewModel
import com.vellafen.vest.green31wifi.ui.HomeFragment

// The home view model and the pages under the names that the click listeners and the header use.

typealias AdStatusNotifier = app.core.wifi.main.home.AdStatusNotifier

typealias AdStatusNotifierFactory = ListViewModelFactory

typealias HomeFragmentRef = HomeFragment

typealias ListFragmentRef = HomeFragment

typealias DeviceFragmentRef = WifiHeaderFragment

val HomeFragment.fragment: HomeFragment
    get() = this

val WifiHeaderFragment.fragment: WifiHeaderFragment
    get() = this

/**
 * toolsViewModel comes from wifiModelLazy, and wifiViewModel comes from headerModelLazy.
 */
val WifiHeaderFragment.toolsViewModel: ToolsViewModel
    get() = wifiModelLazy.value

val WifiHeaderFragment.wifiViewModel: AdStatusNotifier
    get() = headerModelLazy.value
