/*
 * Reacts to ad status changes for a popup fragment: ordinal 3 hides the mask view, and ordinals 6
 * and 7 resume the waiting coroutine with true.
 */
package ad.flow.callback

import app.ad.ui.core.view.databinding.ScenesBinding as AdPageBinding
import com.tz.gg.zz.popup.ui.PopupScenesFragment as FragmentOwner
import android.view.View
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusConsumer2<T>(
    val owner: FragmentOwner,
    val continuation: Continuation<Boolean>,
) : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        // A null status is ignored and leaves the continuation pending.
        if (t != null) {
            when (t.ordinal) {
                3 -> {
                    val coverView = (owner.binding as AdPageBinding).maskView
                    coverView.visibility = View.GONE
                }
                // A continuation can be resumed only once, so a later 6 or 7 delivery would throw
                // IllegalStateException.
                6, 7 -> continuation.resume(true)
                else -> {
                }
            }
        }
    }
}
