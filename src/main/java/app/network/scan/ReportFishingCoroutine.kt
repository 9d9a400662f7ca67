/*
 * Logs, runs one shell command assembled from decoded text through ShellExecutor, logs its result,
 * then returns DnsProbe's host name.
 */
package app.network.scan

import app.device.LogUtils
import app.device.info.DnsProbe
import app.device.info.ShellExecutor
import app.text.builder.bytes.DecodedAppender
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder

fun reportFishing(): Any? {
    LogUtils.logError(StringDecoder.decode(byteArrayOf(), 216), ByteStringDecoder.decode(byteArrayOf(), 231) + "3")
    val suffix = ByteStringDecoder.decode(byteArrayOf(), 175)
    val builder = StringBuilder()
    // 先写入命令前缀, 再拼接其余部分
    DecodedAppender.appendTo(byteArrayOf(), 13, builder, 3)
    // The command is the appended prefix, then a second decoded piece, then suffix, in that order.
    val result = ShellExecutor.execute(builder.append(StringDecoder.decode(byteArrayOf(), 213)).append(suffix).toString())
    // The second log message carries the command's result after decoded text.
    LogUtils.logError(StringDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 53) + result)
    result.exitCode

    return DnsProbe.getHostName()
}
