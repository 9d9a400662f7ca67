/*
 * Contract for a loader: its slot, priority and retry count, plus hooks to bind an ad, release it
 * and receive status with optional text.
 */
package ad.pool.callback

import app.ad.slot.AdItem
import app.ads.adapter.AdStatusNotifier as NativeAdWrapper
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdCallback {
    val priority: Int
    val placement: AdItem
    val retryCount: Int
    fun bindAd(ad: NativeAdWrapper?)
    fun release()
    fun onStatus(adStatus: AdStatus, text: String = "")
}
