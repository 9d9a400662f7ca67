/*
 * Five switch states in a fixed order; reordering them changes how the row tells them apart.
 */
package com.vellafen.peldenia.manager.network

/** The Wi-Fi switch's state, in the order the Wi-Fi state row of the list tells them apart. */
enum class WifiState {
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_UNKNOWN
}
