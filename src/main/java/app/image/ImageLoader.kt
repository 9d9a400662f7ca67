/*
 * Contract for image loaders: each call targets an ImageView with a model, size overrides and
 * drawable resource IDs, and returns a Boolean result.
 */
package app.image

import android.widget.ImageView

interface ImageLoader {
    fun load(imageView: ImageView, model: Any, overrideWidth: Int, overrideHeight: Int, placeHolderId: Int, errorDrawableId: Int): Boolean
    fun loadPlaceholder(imageView: ImageView, model: Any, overrideWidth: Int, overrideHeight: Int, placeHolderId: Int, errorDrawableId: Int): Boolean
}
