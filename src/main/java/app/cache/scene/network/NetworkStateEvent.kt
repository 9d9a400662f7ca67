/*
 * Carries the four arguments of one onNetworkChanged call to networkEventLiveData observers.
 */
package app.cache.scene.network

import com.vellafen.peldenia.manager.network.NetworkState

data class NetworkStateEvent(
    val networkState: NetworkState,
    val isConnected: Boolean,
    val wifiState: Int,
    val ssid: String
)
