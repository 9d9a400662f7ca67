package com.vellafen.peldenia.ui.scenes.model.networktest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.wifi.util.progress.ProgressInterceptor
import app.wifi.util.progress.ProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.blackholeSink
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The speed test's download, run in [owner]'s scope: reads the whole body of the address through a
 * [ProgressInterceptor], so that the progress listener hears every chunk; then tells it the download is
 * done (or stopped by [cancel]) or has failed, and last tells [listener] that the download is closed.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {

    var listener: ProgressListener? = null
        private set

    val isDownloading = AtomicBoolean(false)

    @Volatile
    private var cancelled = false

    @Volatile
    private var call: Call? = null

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }

    fun startDownload(url: String, progress: ProgressListener) {
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(progress)).build()
                val newCall = client.newCall(Request.Builder().url(url).build())
                call = newCall
                if (cancelled) newCall.cancel()
                newCall.execute().use { response ->
                    if (!response.isSuccessful) throw IOException(response.toString())
                    response.body!!.source().readAll(blackholeSink())
                }
                progress.onDone(true)
            } catch (e: Exception) {
                if (cancelled) progress.onDone(false) else progress.onFailed(e)
            } finally {
                isDownloading.set(false)
                listener?.onClose()
            }
        }
    }

    fun cancel() {
        cancelled = true
        call?.cancel()
    }
}
