/*
 * Forwards image-load requests to whatever ImageLoader is currently held as the inherited Box
 * value, and is shared through getInstance. Both load and loadPlaceholder read that loader through
 * getDelegate and pass their arguments on unchanged. When no loader is set, getDelegate logs
 * through DefaultTagLogger and the call returns false without touching the view.
 */
package app.image

import android.widget.ImageView
import app.ad.base.AdStatusNotifier
import app.net.api.Box
import app.support.text.codec.core.ResourceStringDecoder
import app.coroutines.CoroutineRunner

class CachedImageLoader private constructor() : Box<ImageLoader>(), ImageLoader {

    companion object {
        /**
         * Built on the first getInstance call; the private constructor keeps other code from
         * making more instances.
         */
        private val instanceLazy: Lazy<CachedImageLoader> = CoroutineRunner.createLazy {
            CachedImageLoader()
        }

        init {
            // Decoded when the class loads; the value is not kept.
            ResourceStringDecoder.decode(byteArrayOf(), 41)
        }

        fun getInstance(): CachedImageLoader {
            return instanceLazy.value
        }
    }

    override fun load(
        imageView: ImageView,
        model: Any,
        overrideWidth: Int,
        overrideHeight: Int,
        placeHolderId: Int,
        errorDrawableId: Int
    ): Boolean {
        val delegate = getDelegate()
        // A missing loader also yields false, so a caller cannot tell that case apart from a load
        // the loader itself rejected.
        return if (delegate == null) false else delegate.load(
            imageView,
            model,
            overrideWidth,
            overrideHeight,
            placeHolderId,
            errorDrawableId
        )
    }

    fun loadWithDefaults(
        imageView: ImageView,
        model: Any,
        size: Int = 0,
        placeHolderId: Int = 0,
        errorDrawableId: Int = 0
    ): Boolean {
        // The single size fills both width and height, so loadWithDefaults(view, model, 200) asks
        // for 200 by 200, while the defaults pass 0 for each argument.
        return load(imageView, model, size, size, placeHolderId, errorDrawableId)
    }

    override fun loadPlaceholder(
        imageView: ImageView,
        model: Any,
        overrideWidth: Int,
        overrideHeight: Int,
        placeHolderId: Int,
        errorDrawableId: Int
    ): Boolean {
        val delegate = getDelegate()
        return if (delegate == null) false else delegate.loadPlaceholder(
            imageView,
            model,
            overrideWidth,
            overrideHeight,
            placeHolderId,
            errorDrawableId
        )
    }

    // Returns the installed loader, logging when none has been set.
    private fun getDelegate(notifier: AdStatusNotifier? = null): ImageLoader? {
        // The value is read once, so the null check and the returned loader come from the same
        // read.
        var delegate: ImageLoader? = value
        if (delegate == null) {
            DefaultTagLogger.info(ResourceStringDecoder.decode(byteArrayOf(), 128), ResourceStringDecoder.decode(byteArrayOf(), 155))
        }
        return delegate
    }
}
