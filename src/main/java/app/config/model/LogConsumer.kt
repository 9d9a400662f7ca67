package app.config.model

import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder
import oooo0ooO.o0oooo.o0oooo.o0OO0ooO.ooooOO0_2
import oooo0ooO.o0oooo.o0oooo.oOOo0O0.ooooOO

object LogConsumer : ooooOO0_2<ooooOO> {

    override fun accept(any: ooooOO) {

        EventDispatcher.onEvent(
            StringDecoder.decode(byteArrayOf(), 206)
        )
    }
}
