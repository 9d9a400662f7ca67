/*
 * Finishes SDK preparation and hands the outcome to a waiting callback. initSdk logs each call
 * and, unless autoRetry is set, stops with false when there is no app component or the app id is
 * missing or negative. On success it stores the current time in the settings store, fires and
 * clears pendingCallback, and cancels the timer job. initSdkAfterDelay is the retry path: it waits
 * for computeRetryDelay, then calls initSdk with autoRetry so those checks are skipped. The single
 * instance is reached through the companion's lazy logger property.
 */
package app.permission.request

import ad.load.impl.PageRegistry
import androidx.core.util.Consumer
import app.base.core.di.component.holder.AppComponentHolder
import app.clean.process.Log2
import app.config.AppConfig
import app.settings.store.SettingsStore
import app.strings.builder.StringAppendCipher
import strings.cipher.StringCipher
import app.support.text.codec.cipher.TextCipher
import kotlinx.coroutines.Job

class SdkPrepareHelper private constructor() {
    /**
     * Cancelled and set to null each time initSdk succeeds.
     */
    private var timerDisposable: Job? = null
    /**
     * Cleared right after it is fired, so a later success does not call it again.
     */
    private var pendingCallback: Consumer<Boolean>? = null

    fun initSdk(message: String, autoRetry: Boolean = false): Boolean {
        val tag = StringCipher.decode(byteArrayOf(), 98)
        val builder = StringBuilder()
        StringAppendCipher.appendDecoded(byteArrayOf(), 229, builder, message)
        Log2.logError(tag, builder.append(StringCipher.decode(byteArrayOf(), 217)).append(autoRetry).toString())
        if (!autoRetry) {
            val hasApp = PageRegistry.instance().appComponent.currentValue() != null
            if (!hasApp) {
                Log2.logError(TextCipher.decode(byteArrayOf(), 197), TextCipher.decode(byteArrayOf(), 171))
                return false
            }
            val rawAppId = AppConfig.appId.currentValue()
            // Zero is accepted: 0L passes, while -1L is rejected and logged together with the raw
            // value.
            val appIdValid = rawAppId != null && rawAppId >= 0L
            if (!appIdValid) {
                Log2.logError(
                    TextCipher.decode(byteArrayOf(), 92),
                    StringCipher.decode(byteArrayOf(), 241) + rawAppId + StringCipher.decode(byteArrayOf(), 64)
                )
                return false
            }
        }
        Log2.logError(StringCipher.decode(byteArrayOf(), 252), TextCipher.decode(byteArrayOf(), 24))
        SettingsStore.getInstance().mmkv.encode(
            StringCipher.decode(byteArrayOf(), 83),
            System.currentTimeMillis(),
        )
        // Read into a local so the null check and the call see the same value.
        val cb = pendingCallback
        if (cb != null) {
            cb.accept(true)
        }
        pendingCallback = null
        val t = timerDisposable
        if (t != null) {
            t.cancel(null)
        }
        timerDisposable = null
        return true
    }

    private suspend fun initSdkAfterDelay() {
        val delay = computeRetryDelay()
        Log2.logError(TextCipher.decode(byteArrayOf(), 208), StringCipher.decode(byteArrayOf(), 196) + delay)
        // Suspends, so this must run inside a coroutine; with a delay of 0 it resumes without
        // waiting.
        kotlinx.coroutines.delay(delay)
        // autoRetry = true skips both guards, so this call goes straight to the success path.
        initSdk(StringCipher.decode(byteArrayOf(), 214), autoRetry = true)
    }

    // No delay when offline; otherwise wait longer while the stored value is still below 1000.
    private fun computeRetryDelay(): Long {
        // Any exception while querying connectivity, such as a failed cast, is treated as offline.
        val connected = AppComponentHolder.baseAppComponent.context().let { ctx ->
            try {
                val cm = ctx.getSystemService("connectivity") as android.net.ConnectivityManager
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    val net = cm.activeNetwork
                    val caps = cm.getNetworkCapabilities(net)
                    // On API 29 and later, a network counts as connected only if it offers
                    // cellular, Wi-Fi or ethernet transport.
                    caps != null && (caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    @Suppress("DEPRECATION")
                    val info = cm.activeNetworkInfo
                    info != null && info.isConnected
                }
            } catch (e: Exception) { e.printStackTrace(); false }
        }

        if (!connected) return 0L

        val mmkv = SettingsStore.getInstance()
        // A missing key defaults to 0L, which counts as a first attempt: 0 gives 10000 ms, and
        // 1000 or more gives 3000 ms.
        val isFirstAttempt = mmkv.mmkv.decodeLong(TextCipher.decode(byteArrayOf(), 245), 0L) < 1000
        return if (isFirstAttempt) 10000L else 3000L
    }

    companion object {
        val logger by lazy { SdkPrepareHelper() }

        /**
         * Runs once when the companion is first initialized, and the decoded result is discarded.
         */
        init {
            StringCipher.decode(byteArrayOf(), 76)
        }
    }
}
