/*
 * Holds network-check state: a one-time Wi-Fi connection snapshot, the devices found so far and an
 * ad-loaded flag. startCheck launches the scan, which reads connectInfo, posts to devices and
 * waits on adLoadEnd, set by AdStatusNotifier.
 */
package app.networkcheck.landing.header

import androidx.lifecycle.MutableLiveData
import app.ui.base3.BaseViewModel
import app.data.KeyedValue as ResultData
import app.cache.scene.network.NetworkManager
import app.ui.transition.StringPair as WifiDevice
import app.security.check.ProviderHolder
import com.vellafen.peldenia.manager.network.ConnectInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class NetworkCheckViewModel(val repository: ProviderHolder) : BaseViewModel() {
    var adLoadEnded = false
    val devices = MutableLiveData<List<WifiDevice>>()
    val connectInfo = MutableLiveData<ResultData<ConnectInfo>>().apply {
        // Seeded once at construction from NetworkManager's current value.
        this.value = with (NetworkManager.instance.connectInfoLiveData.value) {
            if (this == null) {
                // Code 1 marks no usable connection: either no info yet or, below, a non-Wi-Fi
                // network; only code 0 carries the ConnectInfo.
                ResultData<ConnectInfo>(1, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 217))
            } else if (networkType == ConnectInfo.NetworkType.WIFI) {
                ResultData(0, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 120), this)
            } else {
                ResultData<ConnectInfo>(1, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 53))
            }
        }
    }

    // Waits until the ad has finished loading; gives false when the time runs out first.
    suspend fun waitAdLoadEnd(time: Long): Boolean {
        // Polls the flag every 100 ms; with time 3000 and the flag set at 1250 ms, the loop exits
        // on the check near 1300 ms.
        val result = withTimeoutOrNull(time) {
            while (!adLoadEnded) {
                delay(100L)
            }
            true
        }
        return result ?: false
    }

    /** Scans the devices of the connected Wi-Fi; [callback] gets whether the scan succeeded. */
    fun startCheck(callback: (Boolean) -> Unit) = viewModelScope.value.launch { scanWifiDeviceCoroutine(this@NetworkCheckViewModel, callback)() }

    companion object {
        init {
            // the decoded value is not used
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 150)
        }
    }
}
