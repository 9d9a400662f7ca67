package app.home.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.props.info.Callback
import app.wifi.data.ListRepository
import app.ui.stub.EmptyStub
import app.model.state.LayoutSpec
import app.parcel.model.ParcelableBase
import app.parcel.model.SceneParcelable
import app.parcel.model.UpdateInfo
import app.ui.base3.EventViewModel
import app.ui.ext.launchScoped
import androidx.lifecycle.MutableLiveData as LiveDataBase
import lib.strings.StringDecoder

open class BaseHomeViewModel(open val repository: ListRepository) :
    EventViewModel() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 0x88)
        }
    }

    val listener = object : Callback {
        override fun onResult(result: Boolean) {
            // No-op.
        }
    }

    val resultLiveData = LiveDataBase<LayoutSpec>()

    fun refreshItem(adapter: RecyclerView.Adapter<*>, position: Int, updateInfo: UpdateInfo) {
        updateInfo.updated = System.currentTimeMillis()
        if (updateInfo.dirty) {
            updateInfo.dirty = false
            adapter.notifyItemChanged(position)
        }
        launchScoped {
            when (updateInfo) {
                is ParcelableBase -> {
                    repository.dataSource.blockDevices(resultLiveData.value?.actions ?: return@launchScoped)
                }

                is SceneParcelable -> {
                    repository.dataSource.removeDevices(resultLiveData.value?.secondaryItems ?: return@launchScoped)
                }

                else -> {
                    repository.dataSource.unblockDevices(resultLiveData.value?.primaryItems ?: return@launchScoped)

                }
            }
        }

    }


    private val stateFlow by lazy {
        EmptyStub()

    }
}
