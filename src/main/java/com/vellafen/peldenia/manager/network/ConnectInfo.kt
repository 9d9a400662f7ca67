/*
 * Holds one snapshot of the connection. Every text field defaults to empty, so a snapshot for a
 * non-Wi-Fi connection can be built from its type alone, and its label is then empty.
 */
package com.vellafen.peldenia.manager.network

/**
 * The device's current connection: its type and, on Wi-Fi, the network's name, access point (mac),
 * Wi-Fi standard (agreement), address and gateway.
 */
data class ConnectInfo(
    val networkType: NetworkType,
    val ssid: String = "",
    val mac: String = "",
    val agreement: String = "",
    val ip: String = "",
    val gateway: String = ""
) {
    /** The connection's name as the pages show it: the Wi-Fi network's name. */
    val label: String get() = ssid

    /**
     * Only WIFI comes with the text fields filled; for the other types they stay at their empty
     * defaults unless a caller passes them.
     */
    enum class NetworkType { NOT_CONNECTED, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G }
}
