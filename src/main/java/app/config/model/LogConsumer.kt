package app.config.model

import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer as ooooOO0_2
import io.reactivex.rxjava3.disposables.Disposable as ooooOO

object LogConsumer : ooooOO0_2<ooooOO> {

    override fun accept(any: ooooOO) {

        EventDispatcher.onEvent(
            StringDecoder.decode(byteArrayOf(), 206)
        )
    }
}
