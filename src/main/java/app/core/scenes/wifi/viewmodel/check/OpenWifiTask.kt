/*
 * A suspend function object that switches Wi-Fi on. Only when that call reports success does it
 * refresh the network state and then the scan model's list.
 */
package app.core.scenes.wifi.viewmodel.check

import app.cache.scene.network.NetworkManager
import app.device.WifiHelper
import app.wifi.scan.WifiScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The Check button's task while Wi-Fi is off: switches it on, then refreshes the connection and the model's list. */
class OpenWifiTask(private val model: WifiScanViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On false nothing is refreshed, and the list stays as it was.
        if (WifiHelper.setWifiEnabled2(true)) {
            NetworkManager.getInstance().refresh()
            model.updateList()
        }
    }
}
