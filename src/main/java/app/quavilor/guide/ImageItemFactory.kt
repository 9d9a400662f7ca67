/*
 * Builds a view provider that shows one image resource inside a frame layout made in code, with no
 * layout file, and reports fixed size, animation and top gravity values.
 */
package app.quavilor.guide

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.inflate.ViewProvider

class ImageItemFactory(val imageRes: Int) : ViewProvider {

    override fun inflate(inflater: LayoutInflater?): View {
        // The inflater is only used for its context; a null inflater throws a NullPointerException
        // here.
        val context = inflater!!.context

        val frameLayout = FrameLayout(context)

        val imageView = ImageView(context)
        imageView.setImageResource(imageRes)
        frameLayout.addView(imageView)

        return frameLayout
    }

    override fun getWidth(): Int = 4

    override fun getHeight(): Int = -20

    override fun getAnimationStyle(): Int = 0

    override fun getGravity(): Int = Gravity.TOP
}
