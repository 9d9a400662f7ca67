package ooooOO0.oOoOo00.o0oooo.o0oooooO.oOoOo00

import com.airbnb.lottie.model.LottieCompositionCache

/** Stand-in for Lottie's LottieCompositionCache under its shrunk name: [o0oooo] is its LruCache. */
object ooooOO {
    object o0oooo {
        /** LruCache.trimToSize: -1 empties the cache. */
        fun oOOo0O0(maxSize: Int) {
            // A positive size also becomes the cache's new limit.
            if (maxSize <= 0) LottieCompositionCache.getInstance().clear() else LottieCompositionCache.getInstance().resize(maxSize)
        }
    }
}
