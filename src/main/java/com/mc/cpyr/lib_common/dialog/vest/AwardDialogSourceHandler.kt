/*
 * Logs one event per Source when AwardDialog opens in any stage but 1, which passes this object to
 * SourceTracker.observeSource.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.debug.cache.EventDispatcher
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder
import com.mc.cpyr.lib_common.utils.Source

internal object AwardDialogSourceHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        // Only ordinals 3, 4, 5 and 9 send an event, each its own, and other sources are ignored;
        // reordering the Source enum changes which event fires.
        when (source.ordinal) {
            3 -> EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 170))

            4 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 236))

            5 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 184))

            9 -> {
                // Undo the chained XOR encoding
                val bytes = byteArrayOf()
                for (index in 24 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (143 xor bytes[0].toInt()).toByte()
                EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
            }

            else -> {}
        }
    }
}
