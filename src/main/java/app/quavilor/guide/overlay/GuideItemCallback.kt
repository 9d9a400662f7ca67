/*
 * Dismisses the held guide, if there is one, before performClick, so the target's click handler
 * runs after the guide is gone.
 */
package app.quavilor.guide.overlay

import android.view.View

/** A click on the guide's item: the guide goes and the target takes the click. */
class GuideItemCallback(
    val owner: GuideSetupLambda2
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.parent.controller.guide?.dismiss()
        owner.parent.view.performClick()
    }
}
