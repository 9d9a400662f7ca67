/*
 * Holds the speed test's LiveData for its screen: results that may be posted from any thread,
 * progress that is set on the main thread, and the measured delay. isTesting, job, downloadManager
 * and logInfo are plain, unsynchronized fields with no logic of their own here.
 */
package app.networktest.taskdata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.model.UpdateManager
import app.data.KeyedValue
import app.parcel.model.NetworkUrls
import com.google.gson.Gson
import com.vellafen.peldenia.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

/**
 * State of the speed test (scene 12): the download's results ([keyedValueLiveData]: code 0 with the speed
 * in bytes a second, or -1 with the failure), the delay to the test's server, and the steps' progress.
 */
class TaskViewModel : ViewModel() {

    /** Posts the test's results from the download's thread. */
    class ResultLiveData : MutableLiveData<KeyedValue<Long>?>() {
        /**
         * postValue may be called from any thread. Values posted before the main thread delivers
         * them collapse to the last one.
         */
        fun pushInfo(value: KeyedValue<Long>) = postValue(value)

        fun logInfo(value: KeyedValue<Long>) = postValue(value)
    }

    class ProgressLiveData : MutableLiveData<Float>() {
        /**
         * setValue must run on the main thread.
         */
        fun logInfo(value: Float) = setValue(value)

        fun update(value: Float) = setValue(value)
    }

    val keyedValueLiveData = ResultLiveData()

    @Suppress("PropertyName")
    val Callback: ResultLiveData
        get() = keyedValueLiveData

    val progress = ProgressLiveData()

    val progressState: ProgressLiveData
        get() = progress

    /** The delay to the test's server in milliseconds, -1 when it can't be reached. */
    val delayLiveData = MutableLiveData<Long>()

    var isTesting = false

    /** The running test's time limit (see [AdStatusNotifier]). */
    var job: Job? = null

    var downloadManager: NetworkDownloadManager? = null

    /** Released when the download is done or has failed. */
    var logInfo: Semaphore? = null

    /** Measures the delay: the time to open a connection to the server that the download will ask. */
    suspend fun measureSpeed() {
        // withContext returns to the caller's context, and setValue needs the main thread, so
        // measureSpeed must be called from a main-thread coroutine.
        delayLiveData.value = withContext(Dispatchers.IO) {
            try {
                val urls = Gson().fromJson(UpdateManager.instance.decode(StringDecoder.decode(byteArrayOf(), 72)), NetworkUrls::class.java)
                // A missing or empty wifiUrl falls back to a second built-in address.
                val url = URL(urls?.wifiUrl.takeUnless { it.isNullOrEmpty() } ?: StringDecoder.decode(byteArrayOf(), 34))
                val start = System.currentTimeMillis()
                // The timing covers the host lookup that InetSocketAddress does and the connect,
                // capped at 3000 ms. A URL without a port uses its scheme's default, for example
                // 443 for https.
                Socket().use { it.connect(InetSocketAddress(url.host, if (url.port != -1) url.port else url.defaultPort), 3000) }
                System.currentTimeMillis() - start
            } catch (e: Exception) {
                -1L
            }
        }
    }
}
