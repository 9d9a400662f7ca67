/*
 * Reacts to network state events for the WiFi connecting dialog and ignores any event whose
 * isConnected is false. A CONNECTED state launches a coroutine that checks which network was
 * actually joined. An ERROR_AUTHENTICATING state reports failure, starts the scan view model's
 * connect again and ends the connecting flow with a false result.
 */
package app.wifi.connecting

import app.cache.scene.network.NetworkStateEvent as NetworkEvent
import app.device.launchScoped
import app.notify.Logger
import app.ui.ToastUtils
import app.wifi.scan.WifiScanViewModel
import com.vellafen.peldenia.manager.network.NetworkState
import lib.strings.StringDecoder
import support.lifecycle.LiveDataObserver
import codec.text.TextDecoder

class ConnectStateObserver<T>(private val viewModel: WifiConnectingDialog) : LiveDataObserver {
    override fun onChanged(state: Any?) {
        // Unchecked cast: any value that is not a NetworkEvent throws ClassCastException.
        state as NetworkEvent
        // Other states in connected events fall through to the empty else branch.
        if (!state.isConnected)
            return
        Logger.log(StringDecoder.decode(byteArrayOf(), 0), TextDecoder.decode(byteArrayOf(), 45) + state)
        when (state.networkState) {
            NetworkState.CONNECTED -> {
                viewModel.apply {
                    val model = sharedViewModel
                    // The dialog's scan result must already be set, or the !! throws
                    // NullPointerException.
                    val scanResult = observableState.stateValue.get()!!
                    // Verification is a suspend function, so it runs in a coroutine launched on
                    // the shared view model, and this@apply passes the dialog itself.
                    model.launchScoped {
                        verifyConnectWifiCoroutine(
                            model,
                            scanResult,
                            this@apply
                        )
                    }
                }
            }

            NetworkState.ERROR_AUTHENTICATING -> {
                ToastUtils.show(TextDecoder.decode(byteArrayOf(), 116))
                // The result code is the enum ordinal, the same encoding
                // verifyConnectWifiCoroutine uses.
                viewModel.setResult(state.networkState.ordinal)
                val scanViewModel = viewModel.viewModel as WifiScanViewModel
                val scanResult = viewModel.observableState.stateValue.get()!!
                Logger.log(StringDecoder.decode(byteArrayOf(), 35), TextDecoder.decode(byteArrayOf(), 141))
                // This connect is launched and not awaited, so finishConnecting below runs
                // straight after the launch.
                scanViewModel.launchScoped {
                    scanViewModel.connect(scanResult)
                }
                viewModel.sharedViewModel.finishConnecting(
                    dialog = viewModel,
                    result = false
                )
            }

            else -> {}
        }
    }
}
