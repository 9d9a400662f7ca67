package ooooOO0.oOoOo00.o0oooo

import app.base.core.di.component.holder.AppComponentHolder
import com.airbnb.lottie.LottieCompositionFactory

/**
 * Stand-in for Lottie's LottieCompositionFactory under the shrunk name the first commit calls (fully qualified):
 * [o0oooo_4] is its task cache, which Lottie empties only through clearCache.
 */
object oo00Oo0 {
    object o0oooo_4 {
        /**
         * Also empties Lottie's composition and network caches.
         */
        fun clear() = LottieCompositionFactory.clearCache(AppComponentHolder.baseAppComponent.context())
    }
}
