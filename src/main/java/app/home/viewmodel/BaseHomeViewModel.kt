/*
 * Keeps the home screen's device layout in resultLiveData and turns list clicks into block, remove
 * or unblock calls on the repository's data source. Loading starts from init and fills the layout;
 * clicks read it, so a click before loading ends sends nothing.
 */
package app.home.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.props.info.Callback
import app.wifi.data.ListRepository
import kotlin.Any
import app.model.state.LayoutSpec
import app.parcel.model.ParcelableBase
import app.parcel.model.SceneParcelable
import app.parcel.model.UpdateInfo
import app.parcel.model.updated
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.vellafen.peldenia.manager.network.ConnectInfo
import app.ui.base3.EventViewModel
import app.device.launchScoped
import androidx.lifecycle.MutableLiveData
import lib.strings.StringDecoder

open class BaseHomeViewModel(private val repository: ListRepository) :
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

    val resultLiveData = MutableLiveData<LayoutSpec>()

    /** Told of each change of the connection (through StateMonitor). */
    val stateObserver: Observer<ConnectInfo> = ConnectionObserver

    /**
     * loadData reads devices through this override point, while onItemClick uses the constructor's
     * repository directly.
     */
    open fun getRepository(): ListRepository = repository

    init {
        // Dispatched rather than run at once, so that it starts once a subclass's repository is set.
        viewModelScope.launch(Dispatchers.Main) { loadData() }
    }

    fun onItemClick(adapter: RecyclerView.Adapter<*>, position: Int, updateInfo: UpdateInfo) {
        // Stamped on every click, whether or not the row gets redrawn.
        updateInfo.updated = System.currentTimeMillis()
        // The flag is cleared before notifying, so only the first click after a change redraws the
        // row.
        if (updateInfo.dirty) {
            updateInfo.dirty = false
            adapter.notifyItemChanged(position)
        }
        launchScoped {
            // Types are tested in order, so the first match picks the call; a null layout or list
            // ends the coroutine without one.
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
        Any()

    }
}
