/*
 * Handles a shown banner result by logging only: the view model's tag, the session's scene key and
 * the result's text. It changes no views.
 */
package app.feature.popup.module.scene.resume

import ad.flow.callback.ResumeWaitViewModel
import androidx.core.util.Consumer
import app.ad.slot.AdConfig
import app.ad.view.model.AdResult
import app.feature.popup.module.log.PopupLog

/** The host's banner showed: logged with the popup's scene log. */
class BannerShowCallback(private val model: ResumeWaitViewModel) : Consumer<AdResult<AdConfig>> {
    override fun accept(t: AdResult<AdConfig>) {
        PopupLog.scene().i("${ResumeWaitViewModel.TAG} ${model.session.sceneKey} $t")
    }
}
