/*
 * Refreshes the fragment's WiFi list. It waits 500 ms if the last refresh was at least 500 ms ago
 * and otherwise goes on at once, then reloads sharedViewModel and redraws all rows.
 */
package app.wifi.list.coroutine

import app.cache.scene.network.ScanResultInfo
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import kotlinx.coroutines.delay

/**
 * WifiListFragment扩展函数
 * 刷新Wifi列表数据
 */
suspend fun WifiListFragment.updateWifiList(wifiList: MutableList<ScanResultInfo>) {
    // Taken before the delay, so lastRefreshTime ends up holding the call's start time.
    val currentTime = System.currentTimeMillis()
    val timeDifference = currentTime - lastRefreshTime

    // 距上次刷新已满500ms时先延迟500ms，否则立即刷新
    if (timeDifference >= 500) {
        delay(500)
    } else {
        delay(0)
    }

    // 确保RecyclerView的Adapter已设置
    if (binding.recyclerView.adapter == null) {
        binding.recyclerView.adapter = sharedViewModel
    }

    // 更新Wi-Fi列表数据
    sharedViewModel.updateList(wifiList)
    // 使用 notifyDataSetChanged() 刷新列表
    sharedViewModel.notifyDataSetChanged()
    // 更新最后刷新时间
    lastRefreshTime = currentTime
}
