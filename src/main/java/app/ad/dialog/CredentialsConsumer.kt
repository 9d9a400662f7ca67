/*
 * Gives each incoming AdConfig a new FullAdView as its parent, then copies the fragment's adsCode
 * and adsType arguments into it.
 */
package app.ad.dialog

import ad.template.render.FullAdView
import androidx.core.util.Consumer
import app.ad.slot.AdConfig

class CredentialsConsumer<T> internal constructor(
    @JvmField val fragment: AdDialogFragment
) : Consumer<Any> {
    override fun accept(value: Any) {
        val adConfig = value as AdConfig
        adConfig.parent = FullAdView()

        val adsCode = AdDialogFragment.getArgs(fragment).adsCode
        val adsType = AdDialogFragment.getArgs(fragment).adsType
        // The extra is added only when both values are non-empty.
        if (!adsCode.isNullOrEmpty() && !adsType.isNullOrEmpty()) {
            adConfig.putExtra(adsCode, adsType)
        }
    }
}
