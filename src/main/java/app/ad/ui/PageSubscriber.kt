/*
 * On subscribe it writes a log line and builds one AdRequest from the TextBinder. The request gets
 * the binder's activity, a click handler around an animation made for that activity, the binder's
 * listener and its code. AdSettings is attached only when the binder's config is enabled. The
 * request is emitted once and the stream completes, unless the subscriber has already disposed.
 */
package app.ad.ui

import app.ad.page.AdSettings
import app.anim.AnimationFactory
import app.config.model.ConfigKeys
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class PageSubscriber(private val textBinder: TextBinder) : ObservableOnSubscribe<AdRequest> {
    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<AdRequest>) {
        val messageBytes = byteArrayOf()
        for (i in 26 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (messageBytes[0].toInt() xor 91).toByte()
        ConfigKeys.instance.getKeyAHandleInstance().log(String(messageBytes, Charsets.UTF_8))


        val request = AdRequest(
            textBinder.activity,
            FragmentClickHandler(AnimationFactory.create(textBinder.activity))
        )

        val enabled = textBinder.config.isEnabled()


        request.listener = textBinder.listener
        if (enabled)
        {
            // When the config is disabled this block is skipped, and adSettings keeps the default
            // that AdRequest gives it.
            val adSettings = AdSettings(textBinder.config)
            request.adSettings = adSettings
        }

        request.code = textBinder.code

        // A subscriber that disposed before the request was ready gets neither the request nor
        // completion.
        if (!emitter.isDisposed)
        {
            emitter.onNext(request)
            emitter.onComplete()
        }
    }
}
