package app.ad.ui

import app.config.model.ConfigKeys
import kotlin.Any
import io.reactivex.rxjava3.functions.Consumer

object TitleSetter : Consumer<Any> {
    override fun accept(rawGeneric: Any) {
        val logger = ConfigKeys.instance.getKeyAHandleInstance()
        val bytes = byteArrayOf()
        // Each byte is XOR-chained with the one before it; the first byte uses a fixed key.
        for (index in 26 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (190 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
    }
}
