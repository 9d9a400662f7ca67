package app.networkcheck.landing.header

import android.util.Log
import androidx.core.util.Consumer
import app.ui.transition.StringPair as WifiDevice

/**
 * Builds the block that scans the devices of the connected Wi-Fi, publishes every found device,
 * waits for the ad to finish loading within the remaining part of 8 seconds and then reports
 * whether the scan succeeded.
 */
fun scanWifiDeviceCoroutine(
    viewModel: NetworkCheckViewModel,
    callback: (Boolean) -> Unit
): suspend () -> Unit = {
    val ssid = viewModel.connectInfo.value?.value?.ip
    if (ssid.isNullOrEmpty()) {
        callback(false)
    } else {
        val startTime = System.currentTimeMillis()
        val wifiDevices = ArrayList<WifiDevice>()
        val scanResult = viewModel.repository.lazyProvider.verify(ssid, Consumer { wifiDevice: WifiDevice ->
            Log.i(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(
                byteArrayOf(), 156), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(
                byteArrayOf(), 217) + wifiDevice)
            wifiDevices.add(wifiDevice)
            viewModel.devices.postValue(ArrayList(wifiDevices))
        })
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < 8000L) {
            viewModel.waitAdLoadEnd(8000L - elapsed)
        }
        callback(scanResult)
    }
}
