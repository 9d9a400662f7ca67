/*
 * Animates a copy of one view moving and resizing onto another view. animateTransition measures
 * both views relative to a container and adds an ImageView overlay at the start bounds, showing
 * the start view's image or background. It then starts a tween whose state goes to a
 * TransitionObserver. interpolateBounds maps a progress value onto the span between two Bounds.
 * Repeats are staggered copies, and only the first one reports to the caller's listener.
 */
package app.animation.transition

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.animation.tween.ValueAnimatorTween
import app.common.ui.lifecycle.session.factory.AnimationFactory

object TransitionHelper {

    // Data class to hold position and size
    data class Bounds(
        var left: Int,
        var top: Int,
        var width: Int,
        var height: Int
    ) {
        /**
         * Each field is appended after a label produced by a helper call, and the finished builder
         * is passed to another helper for the final text.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 201)).append(left)
                .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 49)).append(top)
                .append(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 202)).append(width)
                .append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 58)).append(height)
            return ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oOOoOOoo(byteArrayOf(), 254, builder)
        }
    }

    // Interface to provide drawable
    interface DrawableProvider {
        /**
         * May return null, in which case the overlay shows no image.
         */
        fun getDrawable(): Drawable?
    }

    // Listener interface for animation
    interface TransitionListener {
        fun update(animatedValue: Float)
        fun onAnimationStart(animator: Animator)
        fun onAnimationEnd(animator: Animator)
    }

    fun interpolateBounds(
        view: View,
        startBounds: Bounds,
        endBounds: Bounds,
        animatedValue: Float
    ) {
        // Each field is interpolated linearly: with left going from 20 to 120 and animatedValue
        // 0.25, newLeft is 20 + 100 * 0.25 = 45. Values outside 0..1 extrapolate past the bounds.
        val newLeft = startBounds.left + (endBounds.left - startBounds.left) * animatedValue
        val newTop = startBounds.top + (endBounds.top - startBounds.top) * animatedValue
        val newWidth = startBounds.width + (endBounds.width - startBounds.width) * animatedValue
        val newHeight = startBounds.height + (endBounds.height - startBounds.height) * animatedValue

        view.x = newLeft
        view.y = newTop
        // Reassigning the params requests a new layout. The view must already have layout params,
        // as addView gives the overlay, and the sizes are truncated toward zero.
        view.layoutParams = view.layoutParams.apply {
            width = newWidth.toInt()
            height = newHeight.toInt()
        }
    }


    fun animateTransition(
        container: ViewGroup?,
        startView: View?,
        endView: View,
        repeatCount: Int,  // Control how many times the animation should occur
        listener: TransitionListener
    ) {
        // Check if repeatCount is valid (greater than 0)
        if (repeatCount <= 0) {
            // Zero or negative counts only log a warning and start nothing, so the listener is
            // never called.
            Log.w(
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 147),
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 215) + repeatCount
            )
            return  // Exit if no repeats are needed
        }

        // Animate multiple times based on repeatCount
        for (i in 0 until repeatCount) {
            // Only the first animation reports to the listener
            val currentListener = if (i == 0) listener else null

            // Stagger each animation by 200 ms
            val delay = 200L * i // Increasing delay for each repeat

            // This check sits inside the loop, so a missing container or start view logs one
            // warning per repeat and starts no animation.
            if (container == null || startView == null) {
                Log.w(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 156),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 154) + container + o00ooo.oo0OoOOO.o0oooo.oOOoOo00(
                        byteArrayOf(),
                        71
                    ) + startView + o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 22) + endView
                )
                continue
            }

            // Validate the delay
            if (delay < 0) {
                Log.w(
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 73),
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 248) + delay
                )
                continue
            }

            val location1 = IntArray(2)
            val location2 = IntArray(2)
            val location3 = IntArray(2)

            // Get window positions, used to compute bounds relative to the container
            container.getLocationInWindow(location1)
            startView.getLocationInWindow(location2)
            endView.getLocationInWindow(location3)

            // Bounds are relative to the container: a container at window (0, 100) and a start
            // view at (20, 300) give left 20, top 200.
            val startBounds = Bounds(
                location2[0] - location1[0],
                location2[1] - location1[1],
                startView.width,
                startView.height
            )

            val endBounds = Bounds(
                location3[0] - location1[0],
                location3[1] - location1[1],
                endView.width,
                endView.height
            )

            // A DrawableProvider takes precedence over an ImageView's drawable. Any other view
            // shares its background drawable object with the overlay.
            val overlayView = ImageView(container.context).apply {
                // Check if start view provides a drawable
                if (startView is DrawableProvider) {
                    setImageDrawable(startView.getDrawable())
                } else if (startView is ImageView) {
                    setImageDrawable(startView.drawable)
                } else {
                    // Otherwise reuse the start view's background
                    background = startView.background
                }

                // Initialize position
                x = startBounds.left.toFloat()
                y = startBounds.top.toFloat()
            }

            // Add overlay view to the container at the start size
            container.addView(overlayView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))

            // Create a ValueAnimator to interpolate between 0f and 1f
            val owner = AnimationFactory.obtainSession(startView.context, null)
            // Without a lifecycle owner no tween starts, so the overlay just added is removed
            // again rather than left frozen over the start view.
            if (owner != null) {
                // The tween runs from 0f to 1f after this repeat's delay, with an
                // accelerate-decelerate interpolator and 800. The observer receives this repeat's
                // bounds, overlay, container and listener.
                ValueAnimatorTween(owner, TransitionObserver(owner, currentListener, overlayView, startBounds, endBounds, container, delay))
                    .startWithDelay(delay,800, AccelerateDecelerateInterpolator(), 0f, 1f)
            } else {
                container.removeView(overlayView)
            }
        }
    }
}
