/*
 * Supplies a view provider that inflates a data-bound layout and forwards debounced taps on its
 * guide image to the optional click listener, reporting fixed size, animation and top gravity
 * values.
 */
package app.quavilor.guide

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.ui.inflate.ViewProvider
import app.quavilor.databinding.QuavilorItemGuideFirstBinding
import app.permission.request.setDebouncedClickAction

class GuideFirstItemFactory(
    val clickListener: View.OnClickListener?
) : ViewProvider {

    override fun inflate(inflater: LayoutInflater?): View {
        // Inflated with no parent and left unattached; the caller receives the root.
        val binding = QuavilorItemGuideFirstBinding.inflate(inflater, null, false, null)
        binding.guideImage.setDebouncedClickAction {
            // With a null listener, taps do nothing; otherwise the tapped view is passed on.
            clickListener?.onClick(it)
        }
        return binding.root
    }

    override fun getWidth(): Int = 4

    override fun getHeight(): Int = 90

    override fun getAnimationStyle(): Int = -18

    override fun getGravity(): Int = Gravity.TOP
}
