/*
 * Reacts to ad statuses for a popup host: ordinal 3 hides the mask view of the host's binding, and
 * ordinals 6 or 7 resume the waiting coroutine with true, while a null status does nothing.
 */
package ad.flow.callback

import android.view.View
import androidx.core.util.Consumer
import app.ad.ui.core.view.databinding.ScenesBinding as AdRequest
import com.tz.gg.zz.popup.ui.PopupScenesFragment as AdUiHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusConsumer<T>(
    @JvmField val host: AdUiHost,
    @JvmField val continuation: Continuation<Boolean>
) : Consumer<Any> {
    override fun accept(t: Any?) {
        val status = t as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                3 -> {
                    val view = (host.binding as AdRequest).maskView
                    view.visibility = View.GONE
                }
                // A Continuation may be resumed only once, so this consumer expects at most one
                // status of 6 or 7.
                6, 7 -> continuation.resume(true)
                else -> {}
            }
        }
    }
}
