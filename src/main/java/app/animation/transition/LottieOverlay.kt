/*
 * Creates a playing Lottie animation view and adds it to a container, placed against a reference
 * view measured in window coordinates. The folder, file and loop settings are read again at each
 * call, so changing them affects only later overlays.
 */
package app.animation.transition

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

class LottieOverlay(
    var assetsFolder: String = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 131),
    var animationFile: String = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 126),
    var loop: Boolean = true
) {

    fun addLottieOverlay(
        container: ViewGroup,
        referenceView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        val containerLocation = IntArray(2)
        val referenceLocation = IntArray(2)

        // Both positions are window coordinates, so their difference gives the reference view's
        // offset inside the container.
        container.getLocationInWindow(containerLocation)
        referenceView.getLocationInWindow(referenceLocation)

        val context = container.context
        val lottieView = LottieAnimationView(context)

        // Configure the animation
        lottieView.apply {
            setImageAssetsFolder(assetsFolder)
            setAnimation(animationFile)
            if (loop) {
                repeatCount = ValueAnimator.INFINITE
            }
            playAnimation()
        }

        // Convert dp to pixels
        val sizePx = DimensionUtil.dpToPx(sizeDp).toInt()
        val sizePx1 = DimensionUtil.dpToPx(sizeDp).toInt()

        // Position the animation relative to the reference view
        lottieView.apply {
            // The left edge lands at the reference view's horizontal centre plus offsetX, while
            // the top centres the overlay vertically. For example, with reference top 300,
            // container top 100, height 40 and a 120 px size, y = 200 + (40 - 120) / 2 = 160.
            x = (referenceLocation[0] - containerLocation[0] +
                    (referenceView.width / 2) + offsetX).toFloat()
            y = (referenceLocation[1] - containerLocation[1] +
                    (referenceView.height - sizePx1) / 2 + offsetY).toFloat()
        }
        container.addView(lottieView, ViewGroup.LayoutParams(sizePx, sizePx1))

        return lottieView
    }
}
