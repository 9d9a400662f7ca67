/*
 * Both properties read NetworkUtils.isNetworkAvailable afresh on every access, and nothing is
 * cached here.
 */
package app.game.core.common.network

import app.device.NetworkUtils

/** Whether the device is online, for the games' buttons. */
object NetworkState {
    val isConnected: Boolean
        get() = NetworkUtils.isNetworkAvailable

    val connected: Boolean
        get() = isConnected
}
