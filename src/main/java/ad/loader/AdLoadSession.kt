/*
 * Runs one ad load for a slot and reports each step to an optional listener. startLoad starts a
 * timer and queues the session with AdRequestManager, which then drives it through
 * onStatusChanged. At ordinal 4 the session binds an ad if none is bound, sends LOAD_END and
 * releases itself.
 */
package ad.loader

import ad.load.impl.DefaultLabel
import ad.manager.AdRequestManager
import ad.pool.callback.AbstractAdLoader
import androidx.core.util.Consumer
import app.ad.slot.AdItem
import app.ad.slot.AdConfig as AdRequest
import app.ad.view.model.AdResult
import com.vellafen.apiimpl.ad.entity.AdStatus

class AdLoadSession(
    val adRequest: AdRequest,
    val adSlot: AdItem,
    val listener: Consumer<AdResult<AdRequest>>?
) : AbstractAdLoader(adRequest, adSlot) {

    override val logTag = "${o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 138)}${adSlot.name}]"

    override val stats: AdRequest get() = adRequest
    override val placement: AdItem get() = adSlot
    override val priority: Int get() = adRequest.priority
    override val retryCount: Int get() = adRequest.retryCount

    override fun release() {
        super.release()
    }

    fun startLoad() {
        // The timer starts first because enqueue may reach the slot's loader on this same thread.
        startTimer(60000)
        AdRequestManager.instance.enqueue(this)
    }

    override fun onStatusChanged(status: AdStatus, message: String) {
        val ordinal = status.ordinal
        // every status except ordinal 4 is forwarded with its own message
        if (ordinal != 4) {
            when (ordinal) {
                // These ordinals release the session before the listener is called.
                8, 9, 10, 11 -> {
                    super.release()
                }

                else -> Unit
            }
            // A status without an API mapping reaches no listener.
            status.toApiStatus()?.let {
                listener?.accept(AdResult(adRequest, it, message))
            }
            return
        }

        var success = true
        var finalMsg = ""
        // With an ad already bound, success stays true and the message stays empty; a null pick
        // sets success to false and names the slot in the message.
        if (currentAd == null) {
            val pickedAd = ContinuationResumeLambda.instance.findOrCreateAd(adSlot)
            if (pickedAd != null) {
                bindAd(pickedAd)
            } else {
                finalMsg = "${o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 249)}${adSlot.name}]"
                success = false
            }
        }
        // success 为true 表示找到了有效的广告，但并不意味着该广告就绑定成功
        DefaultLabel.DISPATCHER.info(
            logTag,
            ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.o0OoO0OO(
                byteArrayOf(), 4,
                StringBuilder().append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 133)).append(success),
                finalMsg
            )
        )
        // LOAD_END goes out either way, and only the message tells a missing ad apart.
        AdStatus.LOAD_END.toApiStatus()?.let {
            listener?.accept(AdResult(adRequest, it, finalMsg))
        }
        // 包含一段逻辑：先构造分发的结果，然后再释放
        super.release()
    }

}
