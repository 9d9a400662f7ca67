/*
 * Drives a three-step connecting dialog. The step list of types 1, 2 and 3 is built once, a
 * connect request sets the level of the type-1 step, and finishing sets the level of the type-3
 * step and then dismisses the dialog. Steps are changed in place, and each change is announced by
 * posting that step's flags to selectedIds.
 */
package app.wifi.connecting

import app.cache.scene.network.ScanResultInfo
import app.device.launchScoped
import app.model.state.ItemDescriptor
import lib.strings.StringDecoder
import app.ui.base3.EventViewModel
import app.wifi.data.WifiRepository
import androidx.lifecycle.MutableLiveData
import app.util.text.codec.TextCodec
import kotlinx.coroutines.Job

class ConnectingViewModel (
    val repository: WifiRepository
) : EventViewModel() {
    @JvmField
    val items: MutableLiveData<List<ItemDescriptor>> = MutableLiveData()
    /**
     * Receives the flags of whichever step last changed level.
     */
    val selectedIds: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds the percent of the timeout used so far, written by connectTimeout.
     */
    val progress: MutableLiveData<Float> = MutableLiveData()
    private var connectJob: Job? = null

    init {
        // The order fixes the positions: type 1 at index 0 and type 3 at index 2.
        val result = mutableListOf<ItemDescriptor>()
        ItemDescriptor(
            type = 1,
            iconRes = StringDecoder.decode(byteArrayOf(), 217)
        ).apply { result.add(this) }
        ItemDescriptor(
            type = 2,
            iconRes = TextCodec.decode(byteArrayOf(), 8)
        ).apply { result.add(this) }
        ItemDescriptor(
            type = 3,
            iconRes = TextCodec.decode(byteArrayOf(), 26)
        ).apply { result.add(this) }
        items.setValue(result)
    }
    fun getItems(): List<ItemDescriptor>? = items.getValue()

    /** Asks the device to connect to [scanResult] with [password]; the first step tells whether it took the request. */
    fun ConnectingCoroutine(dialog: WifiConnectingDialog, scanResult: ScanResultInfo, password: String) {
        connectJob = launchScoped {
            val started = repository.dataSource.connect(scanResult, password)
            getItems()?.forEach {
                if (it.type == 1) {
                    // An accepted request gives level 3 and a refused one gives level 2; a refused
                    // request also finishes the attempt at once below, without waiting for the
                    // timeout.
                    it.level = if (started) 3 else 2
                    selectedIds.setValue(it.flags)
                }
            }
            if (!started) finishConnecting(dialog, false)
        }
    }

    /** Shows the time passing and gives up after [timeout] ms. */
    fun startConnectTimeout(dialog: WifiConnectingDialog, timeout: Long) {
        launchScoped { connectTimeout(this@ConnectingViewModel, timeout, dialog) }
    }

    fun finishConnecting(dialog: WifiConnectingDialog, result: Boolean) {
        launchScoped {
            getItems()?.forEach {
                if (it.type == 3) {
                    // A successful result gives level 3 and a failed one gives level 2, the same
                    // mapping as for the type-1 step.
                    it.level = if (result) 3 else 2
                    selectedIds.setValue(it.flags)
                }
            }
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onCleared() {
        // Only the connect request is cancelled here, because the job from startConnectTimeout is
        // not kept.
        connectJob?.cancel()
    }

    companion object {
        const val START_INDEX = 0

        init {
            // decoded once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 216)
        }
    }
}
