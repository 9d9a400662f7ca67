/*
 * Holds shared state for an ad run, activeJob and the running flag, which stop cancels and clears.
 * Its init block registers a LockScreenManager listener that calls stop when a broadcast's action
 * equals a decoded string. reportAdEvent tags the params' flowKey with a position and reports it
 * with the ad source and its page type.
 */
package ad.flow.callback

import android.content.Context
import android.content.Intent
import ad.load.impl.PageRegistry
import app.apk.store.EventReporter
import app.cache.LockScreenManager
import app.core.log.AppLogger
import app.popup.flow.scene.PopupParams
import app.support.text.codec.core.ResourceStringDecoder
import com.google.gson.Gson
import lib.strings.StringDecoder
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

object AdTracker {

    /**
     * stop cancels this job only while it is still active.
     */
    @JvmField
    var activeJob: Job? = null

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 228)

    @JvmField
    val running = AtomicBoolean(false)

    init {
        LockScreenManager.addEventListener(object : LockScreenManager.ScreenEventListener {
            override fun onReceive(context: Context, intent: Intent) {
                // 逐字节异或还原字符串
                val bytes = byteArrayOf()
                // Walking from index 31 down means each byte is XORed with a predecessor that has
                // not been changed yet; byte 0 is then XORed with a constant.
                for (i in 31 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 203).toByte()
                if (String(bytes, Charsets.UTF_8) == intent.action) {
                    stop()
                }
            }
        })
    }

    private val gson: Gson by lazy { Gson() }

    fun reportAdEvent(adSource: String, params: PopupParams, pos: Int, isHeat: Boolean) {
        // Mutates the caller's params: flowKey "abc" with pos 2 becomes "abc#2", and a second call
        // appends again, giving "abc#2#2".
        params.flowKey = "${params.flowKey}#$pos"
        EventReporter.reportEvent(
            params.flowKey,
            if (isHeat) ResourceStringDecoder.decode(byteArrayOf(), 247)
            else ResourceStringDecoder.decode(byteArrayOf(), 70),
            adSource,
            PageRegistry.instance().getPage(adSource)?.type ?: StringDecoder.decode(byteArrayOf(), 32),
            StringDecoder.decode(byteArrayOf(), 86),
        )
    }

    fun stop() {
        AppLogger.logInfoTagged(TAG, ResourceStringDecoder.decode(byteArrayOf(), 27))
        // running is reset whether or not a job was set or still active.
        activeJob?.let { if (it.isActive) it.cancel() }
        running.set(false)
    }
}
