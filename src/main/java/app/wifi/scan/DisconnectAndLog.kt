package app.wifi.scan

import app.notify.Logger
import lib.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * 断开WiFi连接并记录操作结果
 *
 * 该函数是一个挂起函数，用于在WiFi视图模型中执行断开WiFi连接的操作。
 * 它会将断开操作的结果记录到日志中。
 *
 * @param viewModel WiFi视图模型，包含执行断开操作所需的依赖和方法
 *
 * 注意：
 * - 该函数使用suspend修饰符，意味着它是一个协程函数，可以在协程中调用
 * - 主要功能是调用数据源的disconnect方法断开WiFi，并记录结果
 */
suspend fun disconnectAndLog(viewModel: WifiViewModel) {
    // 从视图模型中获取数据源
    val source = viewModel.repository.dataSource
    // 执行断开WiFi连接的操作，并获取操作结果
    val result = source.disconnect()
    // 记录操作结果到日志
    Logger.log(
        StringDecoder.EncodedStringLookup(byteArrayOf(), 196),
        ByteStringDecoder.decode(byteArrayOf(), 87) + result
    )
}
