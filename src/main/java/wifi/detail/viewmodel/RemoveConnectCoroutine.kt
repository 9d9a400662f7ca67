/*
 * Asks the data source to remove the connection for one scanned network. It posts true to
 * finishEvent only when that call returns true.
 */
package wifi.detail.viewmodel

import app.cache.scene.network.ScanResultInfo

class RemoveConnectCoroutine(private val viewModel: WifiDetailViewModel, private val wifiDetail: ScanResultInfo) {

    suspend fun removeConnect() {
        val supportConnectRemove = viewModel.repository.dataSource.removeConnect(wifiDetail)
        if (supportConnectRemove) {
            viewModel.finishEvent.postValue(true)
        }
    }

}
