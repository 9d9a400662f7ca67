/*
 * Registers one shared instance with the vimedia ADManager when it is first requested. It routes
 * the manager's callbacks to a TimedAdLoader chosen by the ad parameter's strategy name. Each load
 * success or failure ends with onLoadEnd, and a show result's error goes to logAdShow.
 */
package app.mediation.sdk.loader

import app.ad.base.TimedAdLoader
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADError
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

/**
 * Hears the vimedia aggregator's callbacks and hands each to the load listener registered for the
 * aggregator's strategy of the ad ([listeners], by strategy name): a loaded ad, a failed load (then the
 * load's end), and the result of showing it.
 */
class AdManagerHelper private constructor() : ADManager.o0oooo {

    /**
     * Filled by callers. Callbacks for a strategy with no entry, or a null entry, are dropped.
     */
    val listeners = HashMap<String, TimedAdLoader?>()

    /** Told of what happens to a shown ad. */
    interface Listener {
        fun onAdShow(p0: ADParam?, p1: ADError?)
        fun onAdClick(p0: ADParam?)
        fun onAdReward(p0: ADParam?)
        fun onAdClose(p0: ADParam?)
        fun onAdShowSuccess(p0: ADParam?)
    }

    init {
        ADManager.getInstance().addListener(this)
    }

    private fun listenerOf(param: ADParam?): TimedAdLoader? = param?.let { listeners[it.strategyName] }

    /**
     * Nothing is done for this callback or the next.
     */
    override fun o0oooo(param: ADParam?) {
    }

    override fun o0OO0ooO(param: ADParam?) {
    }

    override fun oOOo0O0(param: ADParam?, result: ADDefine.ADResult?, error: ADError?) {
        listenerOf(param)?.logAdShow(param, error)
    }

    override fun ooooOO(param: ADParam?, status: Int) {
        val listener = listenerOf(param) ?: return
        when (status) {
            ADParam.ADItemStaus_LoadSuccess -> {
                listener.onLoadSuccess(param)
                listener.onLoadEnd()
            }
            // A failure's loadError, when present, goes to setListener before the load ends.
            // Statuses other than success and failure are ignored.
            ADParam.ADItemStaus_LoadFail -> {
                param?.loadError?.let { listener.setListener(it) }
                listener.onLoadEnd()
            }
        }
    }

    companion object {
        private val holder: AdManagerHelper by lazy { AdManagerHelper() }

        @JvmStatic
        fun instance(): AdManagerHelper = holder
    }
}
