/*
 * Keeps an app-manager page's selection state in a ViewModel, so it outlives the page's views.
 * Checked flags by list position live in a plain map that setItemChecked writes and then
 * republishes through checkedStatesLive. The page's many member names are getters onto a handful
 * of fields, so two names can be one LiveData object, and a write through either is seen by both.
 */
package app.main.download.manager.selection.viewmodel

import app.download.model.DownloadItem
import app.point.ui.adapter.AppAdapter
import java.math.BigDecimal
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class AppManagerViewModel : ViewModel() {
    val checkedStates: MutableMap<Int, Boolean> = mutableMapOf()
    /**
     * Republishes the same map instance, and setValue must run on the main thread.
     */
    fun setItemChecked(position: Int, checked: Boolean) {
        checkedStates[position] = checked
        checkedStatesLive.setValue(checkedStates)
    }

    var items = mutableMapOf<Int, AppAdapter>()

    var checkedStatesLive: MutableLiveData<Map<Int,Boolean>> = MutableLiveData(mutableMapOf())
    var totalSizeLive:  MutableLiveData<BigDecimal> = MutableLiveData(BigDecimal.ZERO)
    var titleLive:  MutableLiveData<String> = MutableLiveData("")
    /**
     * Flags keyed by string, kept apart from checkedStates and never pushed to any LiveData here.
     */
    val pathSelections: MutableMap<String, Boolean> = mutableMapOf()

    var selectedDownloads =  MutableLiveData<MutableSet<DownloadItem>>(mutableSetOf())
    var allSelected = MutableLiveData<Boolean>(false)
    var subtitleLive =  MutableLiveData<String>("")

    // The members under the names that the app manager's pages use
    @Suppress("UNCHECKED_CAST")
    private val checkedMap get() = checkedStatesLive as MutableLiveData<MutableMap<Int, Boolean>>
    val appClickedOrSelected get() = checkedMap
    val selectionLiveData get() = checkedMap
    val sortCommands get() = checkedMap
    val selectedItems get() = checkedMap
    val logErrorException get() = checkedMap
    fun loadData(position: Int, checked: Boolean) = setItemChecked(position, checked)
    fun loadApps(position: Int, checked: Boolean) = setItemChecked(position, checked)
    fun setSortOption(position: Int, checked: Boolean) = setItemChecked(position, checked)
    val adapterMap get() = items
    val adapters get() = items
    val totalSizeData get() = totalSizeLive
    val systemUnInstallButtonText get() = titleLive
    val uninstallSizeText get() = titleLive
    val selectionMap get() = pathSelections
    val appInfoLiveData get() = selectedDownloads
    val appList get() = selectedDownloads
    val queryDiskSize get() = selectedDownloads
    val resumeEvents get() = selectedDownloads
    val finishEvent get() = allSelected
    val uninstallEnabled get() = allSelected
    val appListState get() = subtitleLive
    val searchFilterLiveData get() = subtitleLive
    val appsLiveData get() = selectedDownloads
    val getRecyclerAdapterFromBytes get() = selectedDownloads
    val mapLiveData get() = checkedMap
}
