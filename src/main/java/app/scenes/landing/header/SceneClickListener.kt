/*
 * Reports an action when the scene id is 19, then opens that scene through ScenesManager with the
 * owner fragment's context.
 */
package app.scenes.landing.header

import android.view.View
import app.scenes.lib.common.EventReporter
import com.vellafen.peldenia.manager.scenes.ScenesManager

class SceneClickListener(
    val owner: LandingHeaderReportFragment,
    val sceneId: Int?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null sceneId gives null here, so a click then neither tracks nor opens anything.
        if (sceneId?.equals(19) == true) {
            EventReporter.trackAction()
        }
        if (sceneId != null) {
            ScenesManager.getInstance().openScene(owner.requireContext(), sceneId)
        }
    }
}
