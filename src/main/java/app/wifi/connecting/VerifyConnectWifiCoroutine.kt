/*
 * Suspends to read the current connection info, logs its SSID beside the target BSSID, and then
 * shows a toast, records a result ordinal on the dialog and finishes connecting as success or
 * failure.
 */
package app.wifi.connecting

import app.cache.scene.network.ScanResultInfo
import app.notify.Logger
import app.ui.ToastUtils
import com.vellafen.peldenia.manager.network.ConnectInfo
import com.vellafen.peldenia.manager.network.NetworkState
import lib.strings.StringDecoder
import codec.text.TextDecoder

/**
 * 校验当前连接的网络是否为目标 WiFi，并据此更新弹窗状态、结束连接流程
 */

suspend fun verifyConnectWifiCoroutine(
    viewModel: ConnectingViewModel,
    scanResult: ScanResultInfo,
    dialog: WifiConnectingDialog,
) {
    val info = viewModel.repository.dataSource.getConnectInfo()
    Logger.log(
        TextDecoder.decode(byteArrayOf(), 207),
        StringDecoder.decode(byteArrayOf(), 155) + info.ssid + TextDecoder.decode(
            byteArrayOf(),
            153
        ) + scanResult.bssid
    )
    // Only the SSID is compared. Another access point with the same SSID still counts as success,
    // and any network type other than WIFI fails.
    if (info.networkType == ConnectInfo.NetworkType.WIFI && info.ssid == scanResult.ssid) {
        ToastUtils.show(TextDecoder.decode(byteArrayOf(), 73))
        dialog.setResult(NetworkState.CONNECTED.ordinal)
        viewModel.finishConnecting(dialog, true)
    } else {
        ToastUtils.show(StringDecoder.decode(byteArrayOf(), 114))
        // Both an authentication error and joining the wrong network record this same ordinal.
        dialog.setResult(NetworkState.ERROR_AUTHENTICATING.ordinal)
        viewModel.finishConnecting(dialog, false)
    }
}
