/*
 * Keeps the current model and source as shared mutable state and reports events chosen from their
 * enum ordinals. Both fields are public JVM fields, so callers can change them directly or through
 * updateModel. Set them before calling trackSource, because it reads both. observeSource logs the
 * current source and passes it to a callback.
 */
package app.animation.transition

import app.lib.shared.core.util.log.AppLog
import codec.text.TextDecoder
import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source

object SourceTracker {

    @JvmField
    var source : Source = Source.SUSPENSE

    /**
     * Only model ordinals 1, 2 and 3 lead to any event.
     */
    @JvmField
    var model = Model.LOTTERY


     @JvmStatic
     fun trackSource() {
        // The reported events depend on the enum ordinals of the current model and source
        when(model.ordinal) {
            // This branch always sends one model event. It then sends at most one more, chosen by
            // the source ordinal.
            1 -> {
                EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 137))
                when(source.ordinal) {
                    1 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 62))
                    6 -> EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 58))
                    7 -> EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 130))
                    8 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 55))
                    9 -> {
                        val bytes = byteArrayOf()
                        // The loop runs backward from the last byte to index 1 and XORs each byte
                        // with its predecessor, so each predecessor is used before it changes. The
                        // first byte is then XORed with a fixed key.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 60).toByte()
                        EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            // This follows the ordinal 1 branch, except that source ordinal 7 sends nothing.
            2 -> {
                EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 239))
                when(source.ordinal) {
                    1 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 207))
                    6 -> EventDispatcher.onEvent(TextDecoder.decode(byteArrayOf(), 8))
                    8 -> EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 23))
                    9 -> {
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 188).toByte()
                        EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
                    }
                    else -> {}
                }
            }
            // Model ordinal 3 sends no model event. It sends an event only for source ordinal 9.
            3 -> if (source.ordinal == 9) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 94).toByte()
                EventDispatcher.onEvent(String(bytes, Charsets.UTF_8))
            }
            else -> {}
        }
    }

    @JvmStatic
    fun updateModel(model: Model) {
        // This does not call trackSource, so the new model affects events only at the next call.
        SourceTracker.model = model
    }

    @JvmStatic
    fun observeSource(callback: (Source) -> Unit) {
        AppLog.getLogger(SourceTracker::class.java.simpleName)
            .log(TextDecoder.decode(byteArrayOf(), 38) + source.desp)
        // The callback runs once, at once, on the caller's thread, and is not kept for later
        // changes.
        callback.invoke(source)
    }



}
