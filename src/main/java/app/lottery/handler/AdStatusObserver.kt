/*
 * A singleton status callback that does nothing with any status it receives.
 */
package app.lottery.handler

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AdStatusObserver : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) = Unit
}
