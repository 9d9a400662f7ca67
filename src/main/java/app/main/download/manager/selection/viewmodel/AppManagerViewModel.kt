package app.main.download.manager.selection.viewmodel

import app.download.model.DownloadItem
import app.point.ui.adapter.AppAdapter
import java.math.BigDecimal
import o00ooo.oooo0ooO.o00O0OOO
import o00ooo.oooo0ooO.oOO0OO0o_2

class AppManagerViewModel : o00O0OOO() {
    val checkedStates: MutableMap<Int, Boolean> = mutableMapOf()
    fun setItemChecked(position: Int, checked: Boolean) {
        checkedStates[position] = checked
        checkedStatesLive.oO0OOoO0(checkedStates)
    }

    var items = mutableMapOf<Int, AppAdapter>()

    var checkedStatesLive: oOO0OO0o_2<Map<Int,Boolean>> = oOO0OO0o_2(mutableMapOf())
    var totalSizeLive:  oOO0OO0o_2<BigDecimal> = oOO0OO0o_2(BigDecimal.ZERO)
    var titleLive:  oOO0OO0o_2<String> = oOO0OO0o_2("")
    val pathSelections: MutableMap<String, Boolean> = mutableMapOf()

    var selectedDownloads =  oOO0OO0o_2<MutableSet<DownloadItem>>(mutableSetOf())
    var allSelected = oOO0OO0o_2<Boolean>(false)
    var subtitleLive =  oOO0OO0o_2<String>("")
}
