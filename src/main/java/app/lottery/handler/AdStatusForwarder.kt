/*
 * Wraps a status function so it can be passed as an (AdStatus) -> Unit instance, handing each
 * status on unchanged.
 */
package app.lottery.handler

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusForwarder(
    private val action: (AdStatus) -> Unit,
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        action(status)
    }
}
