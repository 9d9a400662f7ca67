package app.ad.ui

import app.util.text.codec.strings.ResourceStringDecoder
import reactive.stream.core.internal.ops.create.impl.DisposableEmitter
import reactive.stream.core.source.SingleEmitter
import reactive.stream.core.source.SingleOnSubscribe

object TimedSingle : SingleOnSubscribe<Long> {
    @Throws(Throwable::class)
    override fun subscribe(emitter: SingleEmitter<Long>) {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        Defaults.tag.print(ResourceStringDecoder.decode(byteArrayOf(), 219) + (end - start))
        val target = emitter as DisposableEmitter<Long>
        if (!target.isDisposed) {
            target.onNext(end - start)
            target.onComplete()
        }
    }
}
