package ooooOO0.OOO00O.o0oooo

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Glide.with() under a made-up name, with the request calls that the media lists and the gallery's lists chain. */
object oOOo0O0 {
    @JvmStatic
    fun ooooOO0(view: View): Request = Request(Glide.with(view))

    class Request(private val manager: RequestManager) {
        private var builder: RequestBuilder<*> = manager.asDrawable()

        /** asBitmap() */
        fun oOoOo00(): Request = apply { builder = manager.asBitmap() }

        /** sizeMultiplier() */
        fun oooo0o00(multiplier: Float): Request = apply { builder = builder.sizeMultiplier(multiplier) }

        /** centerCrop() */
        fun oOOo0O0(): Request = apply { builder = builder.centerCrop() }

        /** apply(options) */
        fun oo0OoOOO_3(options: com.bumptech.glide.request.RequestOptions): Request = apply { builder = builder.apply(options) }

        /** placeholder() */
        fun oooo0ooO(resId: Int): Request = apply { builder = builder.placeholder(resId) }

        /** error() */
        fun oOOO0oO0(resId: Int): Request = apply { builder = builder.error(resId) }

        /** load() */
        fun o0o00Oo(model: Any?): Request = apply { builder = builder.load(model) }

        /** into() */
        fun o00O0OOO(view: ImageView) {
            builder.into(view)
        }
    }
}
