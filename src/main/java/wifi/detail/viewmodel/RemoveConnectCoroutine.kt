package wifi.detail.viewmodel

import app.cache.scene.network.ScanResultInfo

class RemoveConnectCoroutine(private val viewModel: WifiDetailViewModel, private val wifiDetail: ScanResultInfo) {

    suspend fun removeConnect() {
        val supportConnectRemove = viewModel.repository.getDataSource().removeConnect(wifiDetail)
        if (supportConnectRemove) {
            viewModel.finishEvent.oO0OOoO0(true)
        }
    }

}
