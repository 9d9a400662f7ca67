/*
 * Resets a panel to its collapsed state: it clears expanded, hides the two expanded views, shows
 * the hidden view and hides the marquee view, which also stops its scrolling.
 */
package app.ui.marquee

import android.view.View

/** Collapses an expanded panel: when its closing animation ends (AnimationEndListener) the panel shows its short view again. */
class PanelAnimator(@JvmField val panel: ExpandablePanel) {

    companion object {
        @JvmStatic
        fun handleAnimationEnd(animator: PanelAnimator) {
            val panel = animator.panel
            panel.expanded = false
            panel.expandedView.visibility = View.GONE
            panel.revealedView.visibility = View.GONE
            panel.hiddenView.visibility = View.VISIBLE
            panel.marqueeView.setMarqueeVisible(false)
        }
    }
}
