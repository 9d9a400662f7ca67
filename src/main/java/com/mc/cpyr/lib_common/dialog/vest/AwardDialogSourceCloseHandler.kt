/*
 * Logs one event per Source when the stage 2 icon closes AwardDialog, which passes this object to
 * SourceTracker.observeSource.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.debug.cache.EventDispatcher
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder
import com.mc.cpyr.lib_common.utils.Source

internal object AwardDialogSourceCloseHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        // Only ordinals 3, 4, 5 and 9 send an event, each its own, and other sources are ignored;
        // reordering the Source enum changes which event fires.
        when (source.ordinal) {
            3 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 116))

            4 -> EventDispatcher.onEvent(ResourceStringDecoder.decode(byteArrayOf(), 52))

            5 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 13))

            9 -> {
                // Undo the chained XOR encoding
                val bytes = byteArrayOf()
                for (index in 35 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (218 xor bytes[0].toInt()).toByte()
                EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
            }

            else -> {}
        }
    }
}
