/*
 * Keeps connection info, Wi-Fi state, scan results and network change events in live data fields
 * for observers, behind one lazily built shared instance. Building the instance loads connection
 * info and scan results, and registers a receiver for four Wi-Fi broadcasts at most once per
 * process. Loads run as coroutines on a main scope and post their results, so the fields update
 * after the call returns.
 */
package app.cache.scene.network

import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.network.scan.NetworkDataImp
import app.common.livedata.StateLiveData
import app.context.getApplicationContext
import androidx.core.content.ContextCompat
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

        @get:JvmName("instance")
        val instance: NetworkManager
            get() = instanceLazy

        fun get(): NetworkManager = instanceLazy
    }
    private val connectInfoLazy by lazy {
        NetworkDataImp()
    }
    /**
     * Created on the first load and not cancelled anywhere here, so it lives as long as this
     * singleton.
     */
    private val scopeLazy by lazy {
        kotlinx.coroutines.MainScope()
    }

    val connectInfoLiveData = StateLiveData<ConnectInfo>()
    val wifiStateLiveData = StateLiveData<WifiState>()
    val wifiInfoListLiveData = StateLiveData<List<ScanResultInfo>>()
    val networkEventLiveData = StateLiveData<NetworkStateEvent>()

    fun onNetworkChanged(
        networkState: NetworkState,
        isConnected: Boolean,
        wifiState: Int,
        ssid: String
    ) {

        // Connection info is reloaded only on connect or disconnect, but every state still
        // produces an event below.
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

    /**
     * Null when no scan list has been posted yet or when no entry reports being connected.
     */
    fun getActiveWifi(): ScanResultInfo? {
        return wifiInfoListLiveData.value?.find { it.isConnected }
    }

    init {
        loadConnectInfo()
        loadWifiInfoList()
        // The shared flag limits registration to once even if more managers are built.
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (NetworkStateReceiver.started.compareAndSet(false, true)) {
            ContextCompat.registerReceiver(getApplicationContext(), NetworkStateReceiver(), IntentFilter().apply {
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            }, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun handleWifiStateChanged(wifiState: WifiState) {
        wifiStateLiveData.postValue(wifiState)
    }

    fun refresh() {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun loadWifiInfoList() {
        scopeLazy.launch {
            // A null scan result posts nothing, so the previous list stays.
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
