/*
 * Emits as a Single the milliseconds between two back-to-back clock reads, after logging that
 * duration behind a decoded prefix.
 */
package app.ad.ui

import app.support.text.codec.core.ResourceStringDecoder
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

object TimedSingle : SingleOnSubscribe<Long> {
    @Throws(Throwable::class)
    override fun subscribe(emitter: SingleEmitter<Long>) {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        Defaults.tag.print(ResourceStringDecoder.decode(byteArrayOf(), 219) + (end - start))
        // Skips onSuccess once the subscriber has disposed.
        if (!emitter.isDisposed) {
            emitter.onSuccess(end - start)
        }
    }
}
