/*
 * Maps ad status updates to presenter callbacks on the fragment host. A null update is ignored,
 * and only two statuses cause any action.
 */
package app.ad.ui

import androidx.core.util.Consumer
import app.host.ad.AdHost
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态订阅：按状态序号回调 presenter。
 */
class AdStatusConsumer<T>(@JvmField val fragment: FragmentHost) : Consumer<T> {

    override fun accept(data: T) {
        val status = data as AdStatus? ?: return
        // Branches are chosen by the enum's ordinal position, so reordering AdStatus changes which
        // status each branch handles.
        when (status.ordinal) {
            3 -> {
                fragment.presenter.onAdFailed(ByteStringDecoder.decode(byteArrayOf(), 0x5E))
            }
            4 -> {
                // Before reporting completion, the ad-showing flag is cleared, but only when the
                // host activity implements AdHost.
                val h = fragment.activity
                if (h is AdHost) {
                    h.setAdShowing(false)
                }
                fragment.presenter.onAdFinished(ByteStringDecoder.decode(byteArrayOf(), 0x75))
            }
            else -> {
                // 其他状态不处理
            }
        }
    }
}
