/*
 * Status callback for the dialog's embedded ad; it ignores every status.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AwardDialogAdStatusHandler : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}
