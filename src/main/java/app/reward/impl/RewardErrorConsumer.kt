/*
 * RxJava error consumer that logs the failure's message, after a decoded prefix, through the
 * host's logger.
 */
package app.reward.impl

import lib.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class RewardErrorConsumer<T>(val host: RewardRequestHost) : Consumer<Any> {
    override fun accept(throwable: Any) {
        // Any non-Throwable value fails here with ClassCastException.
        val error = throwable as Throwable
        host.logger.error(StringDecoder.decode(byteArrayOf(),242)+error.message)
    }
}
