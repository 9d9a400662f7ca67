package ooooOO0.oOoOo00.o0oooo

import android.content.Context
import java.io.File

/** Stand-in for Lottie's L under its shrunk name: [ooooOO] is L.networkCache(context), whose ooooOO() is its folder. */
object oOOo0O0 {
    /**
     * Unlike Lottie's, this never creates the folder.
     */
    class NetworkCache(private val context: Context) {
        /** Lottie's default network cache folder (DefaultLottieNetworkCacheProvider). */
        fun ooooOO(): File = File(context.cacheDir, "lottie_network_cache")
    }

    fun ooooOO(context: Context) = NetworkCache(context)
}
