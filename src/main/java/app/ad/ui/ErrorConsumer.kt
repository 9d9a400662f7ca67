package app.ad.ui

import app.core.log.AppLogger as Logs
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(
    private val owner: NewsFeedFragment2
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // each byte is XOR-chained with the one before it, decoded back to front
        val bytes = byteArrayOf()
        var index = 24
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (58 xor bytes[0].toInt()).toByte()
        Logs.error(it, String(bytes, Charsets.UTF_8))
        owner.hideLoading(true, it)
        owner.onTabListener?.onLoadFailed()
    }
}
