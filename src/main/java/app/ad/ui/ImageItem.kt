/*
 * Binds one image URL into an ImageView through Glide, fading the image in with the shared
 * transition factory and showing a solid placeholder color while loading.
 */
package app.ad.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import app.common.image.loader.glide.module.GlideTransitions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ImageItem(@JvmField var url: String) : ViewBinder() {

    override fun bind(view: View) {
        // Hard cast: a non-ImageView view is a programming error
        val image = view as ImageView?
        image?.let {
            (Glide.with(it) as RequestManager)
                .load(url)
                .transition(DrawableTransitionOptions.with(GlideTransitions.TRANSITION_FACTORY))
                .placeholder(ColorDrawable(0xfff2f2f2L.toInt()))
                .into(it)
        }
    }
}
