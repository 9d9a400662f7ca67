/*
 * Suspends until the ad loader's callback says whether it holds a page for the source. It then
 * logs that answer with the popup's origin and clears the loading flag. The TAG is decoded once,
 * when the object is first used.
 */
package app.feature.popup.module.scene.resume

import ad.load.impl.AdLoader
import app.feature.popup.module.log.PopupLog
import app.popup.flow.scene.PopupParams
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.strings.StringDecoder

/** Loads a popup's resume ad once its page is left; one load at a time. */
object ResumeAdPreloader {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 228)

    /**
     * Shared across threads. load only clears it; setting it is up to whoever starts the load.
     */
    @JvmField
    val loading = AtomicBoolean(false)

    @JvmField
    var loadJob: Job? = null

    suspend fun load(source: String, params: PopupParams) {
        val result = suspendCancellableCoroutine { continuation ->
            AdLoader.instance.containsPage(source) { continuation.resumeWith(Result.success(it)) }
        }
        PopupLog.scene().i("$TAG ${params.from} $result")
        loading.set(false)
    }
}
