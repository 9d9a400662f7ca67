package app.wifi.scan

import app.cache.scene.network.ScanResultInfo
import app.notify.Logger
import lib.strings.StringDecoder

/** 移除连接并记录日志

 该函数用于在异步环境下移除指定的扫描结果连接，并将操作结果记录到日志中。
 具体流程包括调用数据源的 removeConnect 方法，并将返回结果记录到日志中。

 @param viewModel [WifiViewModel] 类型，用于操作 WiFi 扫描相关数据的视图模型实例
 @param info [ScanResultInfo] 类型，表示要移除连接的扫描结果信息*/
suspend fun removeConnectAndLog(viewModel: WifiViewModel, info: ScanResultInfo) {
    // 获取 viewModel 中的仓库数据源
    val source = viewModel.repository.dataSource
    // 调用仓库方法移除 info 指定的连接，并获取操作结果
    val success = source.removeConnect(info)
    // 记录操作结果
    Logger.log(
        StringDecoder.EncodedStringLookup(byteArrayOf(), 125),
        StringDecoder.EncodedStringLookup(byteArrayOf(), 115) + success
    )
}
