/*
 * Transition listener that acts only when the animation ends, ignoring progress and start. At the
 * end it hides the award image and, when sound is on, clicks the once button.
 */
package app.scratch.ui.listener

import android.animation.Animator
import android.view.View
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import app.animation.transition.TransitionHelper.TransitionListener

class ScratchAnimationEndListener(private val fragment: ScratchersFragment) :
    TransitionListener {
    override fun update(progress: Float) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.binding.awardPan.awardImage.setVisibility(View.INVISIBLE)
        if (fragment.soundOn) {
            // performClick runs the button's own click listener, just as a tap would.
            fragment.binding.awardPan.onceBtn.performClick()
        }
    }
}
