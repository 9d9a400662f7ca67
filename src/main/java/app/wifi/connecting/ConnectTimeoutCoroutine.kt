/*
 * Runs out a connection attempt's timeout, posting percent progress about once a second, then
 * logs, shows a toast, sets result 5 on the dialog and ends the attempt as failed.
 */
package app.wifi.connecting

import app.notify.Logger
import app.ui.ToastUtils
import com.vellafen.peldenia.manager.network.NetworkState
import app.util.text.codec.TextCodec
import kotlinx.coroutines.delay

suspend fun connectTimeout(
    viewModel: ConnectingViewModel, timeout : Long, statusLiveData: WifiConnectingDialog) {

    val start = System.currentTimeMillis()
    delay(1000)
    var elapsed = System.currentTimeMillis() - start
    while (elapsed < timeout) {
        // For example, 3000 ms used of a 10000 ms timeout gives 30f; the value stays below 100
        // because the loop stops first.
        viewModel.progress.setValue(elapsed*100f/timeout)
        delay(1000)
        elapsed = System.currentTimeMillis() - start
    }
    Logger.log(TextCodec.decode(byteArrayOf(), 93),
        TextCodec.decode(byteArrayOf(), 18))
    ToastUtils.show(TextCodec.decode(byteArrayOf(), 103))
    @Suppress("UNUSED_VARIABLE") val state = NetworkState.ERROR_TIMEOUT
    // result code reported for a timed-out connection
    statusLiveData.setResult(5)
    viewModel.run {
        // This marks the final step as failed and dismisses the dialog.
        finishConnecting(
            statusLiveData,
            false
        )
    }
}
