package app.feature.popup.module.scene.resume

import android.view.View
import androidx.core.util.Consumer
import app.ad.ui.core.view.databinding.ScenesBinding
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

/** The status of an ad dialog of the host: once it shows, the mask goes; once it is closed or failed, the step goes on. */
class SynAdStatusCallback(
    private val fragment: PopupScenesFragment,
    private val continuation: Continuation<Boolean>
) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (t as AdStatus?) {
            AdStatus.SHOW_SUCCESS -> (fragment.binding as ScenesBinding).maskView.visibility = View.GONE
            AdStatus.CLOSE, AdStatus.ERROR -> continuation.resumeWith(Result.success(true))
            else -> {}
        }
    }
}
