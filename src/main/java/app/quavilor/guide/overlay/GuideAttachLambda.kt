/*
 * Packs the controller, activity and target view into a no-argument callback; each call builds a
 * new GuideSetupLambda2 around this object and runs it.
 */
package app.quavilor.guide.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity

/** Once [view] is laid out (GuideHelper.showGuide), puts the click guide over it in [activity]. */
class GuideAttachLambda(
    val controller: GuideController,
    val activity: FragmentActivity,
    val view: View
) : () -> Unit {
    override fun invoke() = GuideSetupLambda2(this).invoke()
}
