/*
 * Each new scan list replaces the shared adapter's items and triggers a full refresh, and the
 * adapter is attached first when the invoked lookup returns null.
 */
package app.wifi.connecting

import app.cache.scene.network.ScanResultInfo
import guard.reflect.MethodInvoker
import support.lifecycle.LiveDataObserver

class WifiListObserver<T>(private val viewModel: WifiConnectingDialog) : LiveDataObserver {
    override fun onChanged(list: Any?) {
        list as List<ScanResultInfo>
        viewModel.apply {
            if (MethodInvoker.invoke(byteArrayOf(), 240, binding.appendIntThreeStrings) == null) {
                binding.appendIntThreeStrings.adapter = eventBus
            }
            eventBus.items = list
            eventBus.notifyDataSetChanged()
        }
    }
}
