package app.main.download.manager.selection.viewmodel

import app.download.model.DownloadItem
import app.point.ui.adapter.AppAdapter
import java.math.BigDecimal
import androidx.lifecycle.ViewModel as o00O0OOO
import androidx.lifecycle.MutableLiveData as oOO0OO0o_2

class AppManagerViewModel : o00O0OOO() {
    val checkedStates: MutableMap<Int, Boolean> = mutableMapOf()
    fun setItemChecked(position: Int, checked: Boolean) {
        checkedStates[position] = checked
        checkedStatesLive.setValue(checkedStates)
    }

    var items = mutableMapOf<Int, AppAdapter>()

    var checkedStatesLive: oOO0OO0o_2<Map<Int,Boolean>> = oOO0OO0o_2(mutableMapOf())
    var totalSizeLive:  oOO0OO0o_2<BigDecimal> = oOO0OO0o_2(BigDecimal.ZERO)
    var titleLive:  oOO0OO0o_2<String> = oOO0OO0o_2("")
    val pathSelections: MutableMap<String, Boolean> = mutableMapOf()

    var selectedDownloads =  oOO0OO0o_2<MutableSet<DownloadItem>>(mutableSetOf())
    var allSelected = oOO0OO0o_2<Boolean>(false)
    var subtitleLive =  oOO0OO0o_2<String>("")

    // The members under the names that the app manager's pages use
    @Suppress("UNCHECKED_CAST")
    private val checkedMap get() = checkedStatesLive as oOO0OO0o_2<MutableMap<Int, Boolean>>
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
