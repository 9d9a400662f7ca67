/*
 * Records each url. For a non-empty url it asks Glide, tied to this view's lifecycle, to load the
 * image into the view; an empty url loads nothing, and the current image stays.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** An ad's image, loaded from its url; shows nothing for an empty url. */
class AdImageView(context: Context) : AppCompatImageView(context) {

    var imageUrl: String = ""
        private set

    fun setImageUrl(url: String) {
        imageUrl = url
        if (url.isNotEmpty()) {
            Glide.with(this).load(url).into(this)
        }
    }
}
