/*
 * Maps an AdStatus received through the consumer to an action: ordinal 3 dispatches a decoded
 * event, and ordinals 6 and 7 run the listener.
 */
package app.mine.menu

import androidx.core.util.Consumer
import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(private val listener: () -> Unit): Consumer<T> {

    override fun accept(t: T) {
        // A null status or any other ordinal does nothing.
        when ((t as AdStatus?)?.ordinal) {
            3 -> EventDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 241))
            6, 7 -> listener.invoke()
        }
    }
}
