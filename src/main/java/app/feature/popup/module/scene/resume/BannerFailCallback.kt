/*
 * Handles a failed banner result: it logs the view model's tag, the session's scene key and the
 * result, then collapses the banner container so the failed slot takes no space.
 */
package app.feature.popup.module.scene.resume

import ad.flow.callback.ResumeWaitViewModel
import android.view.View
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import app.ad.slot.AdConfig
import app.ad.view.model.AdResult
import app.feature.popup.module.log.PopupLog
import com.aimandroidfnl.dmkctsbanana.R

/** The host's banner failed: logged, and its container in [activity] is hidden. */
class BannerFailCallback(
    private val model: ResumeWaitViewModel,
    private val activity: FragmentActivity
) : Consumer<AdResult<AdConfig>> {
    override fun accept(t: AdResult<AdConfig>) {
        PopupLog.scene().i("${ResumeWaitViewModel.TAG} ${model.session.sceneKey} $t")
        // If the activity has no view with this id, findViewById gives null and nothing is hidden.
        activity.findViewById<View>(R.id.scenes_banner_container)?.visibility = View.GONE
    }
}
