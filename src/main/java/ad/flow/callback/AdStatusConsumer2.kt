package ad.flow.callback

import ad.ui.databinding.AdPageBinding
import android.view.View
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusConsumer2<T>(
    val owner: FragmentOwner,
    val continuation: Continuation<Boolean?>,
) : Consumer<AdStatus?> {
    override fun accept(t: AdStatus?) {
        if (t != null) {
            when (t.ordinal) {
                3 -> {
                    val coverView = (owner.host.binding as AdPageBinding).coverView
                    coverView.visibility = View.GONE
                }
                6, 7 -> continuation.resume(true)
                else -> {
                }
            }
        }
    }
}
