package app.wifi.scan

import app.cache.scene.network.ScanResultInfo
import app.wifi.data.ScanResultOrder
import app.device.WifiHelper
import com.vellafen.peldenia.manager.network.ConnectInfo

/** 更新连接信息

 该函数用于在给定扫描结果列表和连接信息的情况下，更新列表中每个扫描结果的连接状态，
 并根据更新后的信息对列表进行排序，最后将列表通过视图模型发布。

 @param viewModel [WifiViewModel] 类型，用于处理Wi-Fi扫描业务的视图模型实例
 @param mData 可选参数，类型为 [List]<[ScanResultInfo]>，表示扫描结果列表；若为 null，则不更新也不排序
 @param mConnectInfo 可选参数，连接信息对象，包含当前连接的Wi-Fi信息；若为 null，则不更新也不排序*/
suspend fun updateConnections(
    viewModel: WifiViewModel,
    mData: List<ScanResultInfo>?,
    mConnectInfo: ConnectInfo?,
) {
    var list = mData
    val info = mConnectInfo

    // 仅当扫描结果列表和连接信息都不为 null 时才更新并排序
    if (info != null && list != null) {
        // 对扫描结果列表进行遍历
        for (item in list) {
            // 获取当前扫描结果的 SSID
            val ssid = item.ssid
            // 获取当前连接信息对象的 SSID
            val connectedSsid = info.ssid
            // 标记扫描结果是否与当前连接的 Wi-Fi 一致
            val same = ssid == connectedSsid
            // 更新扫描结果的连接状态
            item.isConnected = same
            // 检查是否有对应的 Wi-Fi 配置
            val config = WifiHelper.getWifiConfig(ssid)
            // 更新扫描结果是否有配置信息的标记
            item.hasConfig = config != null
        }
        // 使用连接排序策略对扫描结果列表进行排序
        list = list.sortedWith(ScanResultOrder.connectionOrder)
    }
    // 通过视图模型发布扫描结果列表
    viewModel.postItems(list)
}
