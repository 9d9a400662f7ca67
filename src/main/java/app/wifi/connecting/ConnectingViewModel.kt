package app.wifi.connecting

import app.device.launchScoped
import app.model.state.ItemDescriptor
import lib.strings.StringDecoder
import app.ui.base3.EventViewModel
import app.wifi.data.WifiRepository
import androidx.lifecycle.MutableLiveData as LiveDataBase
import app.util.text.codec.TextCodec
import logInfoInt.coroutine.CoroutineJob

class ConnectingViewModel (
    private val repository: WifiRepository
) : EventViewModel() {
    @JvmField
    val items: LiveDataBase<List<ItemDescriptor>> = LiveDataBase()
    val selectedIds: LiveDataBase<Int> = LiveDataBase()

    val progress: LiveDataBase<Float> = LiveDataBase()
    private var connectJob: CoroutineJob? = null

    init {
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

    fun finishConnecting(dialog: WifiConnectingDialog, result: Boolean) {
        launchScoped {
            getItems()?.forEach {
                if (it.type == 3) {
                    it.level = if (result) 3 else 2
                    selectedIds.setValue(it.flags)
                }
            }
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onCleared() {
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
