/*
 * Runs one network download test for a view model. It cancels the view model's earlier job and
 * download, starts a new scoped job, and reads a JSON list of URLs from the update config. It then
 * picks the wifi URL, or a fallback when that is missing, and suspends while a new download
 * manager fetches it. When the callback resumes, it sets progress to 60.
 */
package app.networktest.taskdata

import app.config.model.UpdateManager
import app.device.info.LogUtil
import app.device.launchScoped
import app.parcel.model.NetworkUrls
import lib.strings.StringDecoder
import com.google.gson.Gson
import com.vellafen.peldenia.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import androidx.lifecycle.LifecycleOwner
import strings.lookup.EncodedStringLookup

class NetworkTaskDataCoroutine(
    private val viewModel: TaskViewModel,
    private val scope: LifecycleOwner
) {
    suspend fun run(): Boolean {
        LogUtil.logWarning(
           EncodedStringLookup.decode(byteArrayOf(), 77),
           EncodedStringLookup.decode(byteArrayOf(), 101)
        )
        // The earlier job is cancelled before the field is replaced, so it cannot keep running
        // alongside the new one.
        viewModel.job?.cancel()
        viewModel.job = launchScoped(viewModel, AdStatusNotifier(viewModel))

        val urlsStr = UpdateManager.instance.decode(StringDecoder.decode(byteArrayOf(), 72))
        LogUtil.logWarning(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 79) + urlsStr)

        // Malformed JSON gives null here instead of throwing, and that null leads to the fallback
        // URL at the line below.
        val networkUrls = try {
            Gson().fromJson(urlsStr, NetworkUrls::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val url = networkUrls?.wifiUrl
        LogUtil.logWarning(StringDecoder.decode(byteArrayOf(), 199), StringDecoder.decode(byteArrayOf(), 183) + url)

        // The fallback is used both when wifiUrl is null and when it is an empty string.
        val downloadUrl = if (url.isNullOrEmpty()) StringDecoder.decode(byteArrayOf(), 34) else url
        LogUtil.logWarning(StringDecoder.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 199) + downloadUrl)

        // The download from an earlier run is stopped first; the new manager replaces it in the
        // view model inside the suspend block.
        viewModel.downloadManager?.cancel()
        val startTime = System.currentTimeMillis()
        val lastNotifiedPercent = Ref.LongRef()
        val downloadManager = NetworkDownloadManager(scope)

        // Suspends until the download listener resumes the continuation
        suspendCoroutine<Boolean> { continuation ->
            downloadManager.setListener(NetworkTaskCallback(downloadUrl, lastNotifiedPercent, startTime, continuation, viewModel, scope))
            downloadManager.isDownloading.set(true)

            downloadManager.startDownload(downloadUrl, DownloadProgressForwarder(downloadManager, Ref.LongRef(), Ref.LongRef()))
            viewModel.downloadManager = downloadManager
        }

        // This line runs only after the callback resumes. The Boolean it resumes with is
        // discarded, so run returns true whenever it returns.
        viewModel.progress.value = 60f
        return true
    }
}
