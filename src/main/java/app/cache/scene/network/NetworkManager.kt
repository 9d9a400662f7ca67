package app.cache.scene.network

import app.network.scan.NetworkDataImp
import app.common.livedata.StateLiveData
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.network.NetworkState
import com.vellafen.peldenia.manager.network.WifiState
import kotlinx.coroutines.launch

class NetworkManager {

    companion object {
        private val instanceLazy by lazy { NetworkManager() }

        fun getInstance(): NetworkManager {
            return instanceLazy
        }
    }
    private val connectInfoLazy by lazy {
        NetworkDataImp()
    }
    private val scopeLazy by lazy {
        oooo0ooO.o0oooo.o0oooo.o0Ooo0o0.o0oooo.o0OO0ooO()
    }

    val connectInfoLiveData = StateLiveData<ConnectInfo>()
    val wifiStateLiveData = StateLiveData<WifiState>()
    val wifiInfoListLiveData = StateLiveData<List<WifiEntry>>()
    val networkEventLiveData = StateLiveData<NetworkStateEvent>()

    fun onNetworkChanged(
        networkState: NetworkState,
        isConnected: Boolean,
        wifiState: Int,
        ssid: String
    ) {

        if (networkState == NetworkState.CONNECTED || networkState == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }

        networkEventLiveData.postValue(
            NetworkStateEvent(
                networkState,
                isConnected,
                wifiState,
                ssid
            )
        )
    }

    fun getActiveWifi(): WifiEntry? {
        return wifiInfoListLiveData.value?.find { it.active }
    }

    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun loadWifiInfoList() {
        scopeLazy.launch {
            connectInfoLazy.getScanResults()?.let {
                wifiInfoListLiveData.postValue(it)
            }
        }
    }

    fun loadConnectInfo() {
        scopeLazy.launch {
            val connectInfo = connectInfoLazy.getConnectInfo()
            connectInfoLiveData.postValue(connectInfo)
        }
    }
}
