/*
 * Tracking sink that reports flush and send events by name to both an event logger and the event
 * dispatcher, and forwards success and error payloads as maps under their own names. Each name is
 * rebuilt by decodeChained at every call, and start, tag, stop and close do nothing.
 */
package app.ad.ui

import app.feature.lock.ui.empty.AppEnvironment as EventLogger
import app.ad.ui.ToMapUtil.toMap
import app.debug.cache.EventDispatcher

class ChannelSink(s: String) : Tracking.Sink {
    override fun onStart() {
    }

    override fun onTag(p0: String) {
    }

    override fun onFlush() {
        // The same decoded name goes first to the logger, then to the dispatcher instance; onSend
        // repeats this with its own name.
        EventLogger.getKeyAHandleInstance().log(
            decodeChained(
                byteArrayOf(),
                14,
                175
            )
        )
        EventDispatcher.instance.onEvent(
            decodeChained(
                byteArrayOf(),
                14,
                175
            )
        )
    }

    override fun onStop() {
    }

    override fun onSuccess(p0: Any?) {
        // The payload is turned into a map with toMap and dispatched under the success name;
        // onError mirrors this with a different name.
        EventDispatcher.dispatchEvent(
            decodeChained(
                byteArrayOf(),
                11,
                162
            ), p0.toMap()
        )
    }

    override fun onError(p0: Any?) {
        EventDispatcher.dispatchEvent(
            decodeChained(
                byteArrayOf(),
                12,
                227
            ), p0.toMap()
        )
    }

    override fun onSend(p0: String) {
        EventLogger.getKeyAHandleInstance().log(
            decodeChained(
                byteArrayOf(),
                15,
                168
            )
        )
        EventDispatcher.instance.onEvent(
            decodeChained(
                byteArrayOf(),
                15,
                168
            )
        )
    }

    override fun onClose() {
    }

    // 从末尾向前逐字节与前一字节异或，首字节再与 key 异或，按 UTF-8 还原字符串
    private fun decodeChained(bytes: ByteArray, lastIndex: Int, key: Int): String {
        // Walking downward combines each byte with its neighbour before that neighbour is itself
        // changed; the array is rewritten in place.
        for (i in lastIndex downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor key).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
