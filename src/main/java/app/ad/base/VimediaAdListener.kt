/*
 * Bridges ad SDK callbacks for one placement into status notifications. Each callback writes a log
 * line tagged with the placement and the time from elapsedSinceCreate, then calls notifyStatus
 * with a matching AdStatus. The show-error paths report SHOW_FAILED only while the inherited
 * loaded flag is false, so a show error after a completed load is only logged. Subclasses may
 * replace logTag and use closeAd to report a close with their own message.
 */
package app.ad.base

import ad.load.impl.DefaultLabel
import com.vimedia.ad.common.ADError as AdError
import app.mediation.sdk.loader.AdManagerHelper
import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper
import strings.cipher.StringCipher
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

open class VimediaAdListener(val placementId: String) :
    AdStatusNotifier(), AdManagerHelper.Listener {

    /**
     * Built once at construction from placementId; every log call below reads it, and subclasses
     * can override it.
     */
    open val logTag = StringCipher.decode(byteArrayOf(), 141) + placementId + "]"

    /**
     * Unlike onAdClose, which notifies CLOSE with no message, this passes msg along; being
     * protected, only subclasses can trigger it.
     */
    protected fun closeAd(msg: String = ResourceStringDecoder.decode(byteArrayOf(), 35)) {
        DefaultLabel.info(
            logTag,
            StringHelper.finishDecoded(
                byteArrayOf(), 203,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 88)).append(elapsedSinceCreate())
            )
        )
        notifyStatus(AdStatus.CLOSE, msg)
    }

    /**
     * The error's describe() text is always logged, but it becomes SHOW_FAILED only while loaded
     * is false; otherwise no status is sent.
     */
    fun showAd(detail: AdError) {
        DefaultLabel.info(
            logTag,
            "${StringCipher.decode(byteArrayOf(), 8)}${elapsedSinceCreate()}${StringCipher.decode(byteArrayOf(), 246)}${detail.describe()}"
        )
        if(!loaded.get()){
            notifyStatus(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * A null p1 still reaches the log, printed as "null" by the template, and still yields
     * SHOW_FAILED when loaded is false.
     */
    override fun onAdShow(p0: ADParam?, p1: AdError?) {
        DefaultLabel.info(
            logTag,
            "${StringCipher.decode(byteArrayOf(), 222)}${elapsedSinceCreate()}${ResourceStringDecoder.decode(byteArrayOf(), 194)}${p1?.describe()}"
        )
        if(!loaded.get()){
            notifyStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onAdClick(p0: ADParam?) {
        DefaultLabel.info(
            logTag,
            StringHelper.appendDecoded(
                byteArrayOf(), 173,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 88)).append(elapsedSinceCreate())
            )
        )
        notifyStatus(AdStatus.CLICK)
    }

    override fun onAdReward(p0: ADParam?) {
        DefaultLabel.info(
            logTag,
            StringHelper.finishDecoded(
                byteArrayOf(), 206,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 255)).append(elapsedSinceCreate())
            )
        )
        notifyStatus(AdStatus.REWARD)
    }

    override fun onAdClose(p0: ADParam?) {
        DefaultLabel.info(
            logTag,
            StringHelper.finishDecoded(
                byteArrayOf(), 84,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 239)).append(elapsedSinceCreate())
            )
        )
        notifyStatus(AdStatus.CLOSE)
    }

    /**
     * A timeout is reported as ERROR with a fixed message, so observers handle it like any other
     * failure rather than as a separate status.
     */
    override fun onTimeout() {
        DefaultLabel.info(
            logTag,
            StringHelper.finishDecoded(
                byteArrayOf(), 30,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 206)).append(elapsedSinceCreate())
            )
        )
        notifyStatus(AdStatus.ERROR, StringCipher.decode(byteArrayOf(), 48))
    }

    /**
     * SHOW_SUCCESS is sent without checking loaded, unlike the show-failure paths above.
     */
    override fun onAdShowSuccess(p0: ADParam?) {
        DefaultLabel.info(
            logTag,
            StringHelper.appendDecoded(
                byteArrayOf(), 38,
                StringBuilder().append(StringCipher.decode(byteArrayOf(), 36)).append(elapsedSinceCreate())
            )
        )
        notifyStatus(AdStatus.SHOW_SUCCESS)
    }

}
