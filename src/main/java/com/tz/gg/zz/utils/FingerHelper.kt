/*
 * Each showFinger call builds a new Lottie view, sizes it from dp, places it relative to the
 * target inside container and starts it. hideFinger removes whatever view it is given from that
 * view's parent.
 */
package com.tz.gg.zz.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** The tapping-finger guide that the popups lay over their button: a Lottie animation from [imageFolder] / [animation]. */
class FingerHelper(
    private val imageFolder: String,
    private val animation: String,
    private val loop: Boolean,
    private val fragment: Fragment,
) {
    /** Adds the guide, [size] dp wide, to [container] over the centre of [target]; returns it for [hideFinger]. */
    fun showFinger(container: ViewGroup, target: View, size: Float): View? {
        // Returns null and adds nothing when the fragment has no context.
        val context = fragment.context ?: return null
        // E.g. 48 dp at density 2.75 gives 132 px; any fraction is truncated.
        val px = (size * context.resources.displayMetrics.density).toInt()
        val finger = LottieAnimationView(context).apply {
            imageAssetsFolder = imageFolder
            setAnimation(animation)
            // Without loop, the animation plays once.
            repeatCount = if (loop) LottieDrawable.INFINITE else 0
        }
        val rect = Rect()
        target.getDrawingRect(rect)
        // Maps the target's bounds into container coordinates; target must be a descendant of
        // container.
        container.offsetDescendantRectToMyCoords(target, rect)
        // x and y set the guide's top-left corner, not its centre, onto the target's centre.
        finger.x = rect.centerX().toFloat()
        finger.y = rect.centerY().toFloat()
        container.addView(finger, ViewGroup.LayoutParams(px, px))
        finger.playAnimation()
        return finger
    }

    fun hideFinger(finger: View?) {
        (finger?.parent as? ViewGroup)?.removeView(finger)
    }
}
