/*
 * A stateless consumer that casts each received value to Boolean and logs it, appended to a
 * message, through DefaultTitleProvider.info.
 */
package app.lifecycle.handler

import androidx.core.util.Consumer
import app.ui.container.DefaultTitleProvider

object EnvelopeAnimationListener : Consumer<Any?> {
    override fun accept(any: Any?) {
        DefaultTitleProvider.info(
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 57),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 197) + any as Boolean
        )
    }
}
