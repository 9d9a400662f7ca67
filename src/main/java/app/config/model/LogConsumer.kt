/*
 * Acts as an RxJava consumer for a subscribed Disposable, ignoring it and reporting a decoded
 * event name through EventDispatcher.
 */
package app.config.model

import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable

object LogConsumer : Consumer<Disposable> {

    override fun accept(any: Disposable) {

        EventDispatcher.onEvent(
            StringDecoder.decode(byteArrayOf(), 206)
        )
    }
}
