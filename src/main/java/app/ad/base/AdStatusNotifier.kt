/*
 * Carries the shared state of one ad: the creation time and a set of lifecycle flags. It also
 * delivers status changes to subclasses. notifyStatus always routes onStatusChanged onto the main
 * thread, so subclasses can touch views there. Each flag is an AtomicBoolean, so any thread can
 * read or flip it, and compareAndSet can make a transition happen only once.
 */
package app.ad.base

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import lib.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdStatusNotifier : TimeoutCallback() {
    val mainHandler = Handler(Looper.getMainLooper())
    val createdAt = System.currentTimeMillis()

    val initialized = AtomicBoolean(false)
    val destroyed = AtomicBoolean(false)
    val shown = AtomicBoolean(false)
    val clicked = AtomicBoolean(false)

    var loaded = AtomicBoolean(false)
    var failed = AtomicBoolean(false)
    var closed = AtomicBoolean(false)
    var paused = AtomicBoolean(false)
    var requested = AtomicBoolean(false)

    /**
     * Runs on the main thread, either directly or through mainHandler. The default does nothing,
     * so subclasses override only if they need status events.
     */
    open fun onStatusChanged(status: AdStatus, info: String) {}

    /**
     * If the caller is already on the main looper, the handler runs synchronously before this
     * returns. From any other thread it is queued and runs later, in posting order.
     */
    fun notifyStatus(status: AdStatus, info: String = "") {
        val action: (Boolean) -> Unit = { onStatusChanged(status, info) }
        // Run right away on the main thread, otherwise post to the main looper
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action(true)
        } else {
            mainHandler.post { action(true) }
        }
    }

    /**
     * Milliseconds since this object was built, based on wall-clock time. It can be skewed if the
     * system clock changes.
     */
    fun elapsedSinceCreate() = System.currentTimeMillis() - createdAt

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 102)
        }
    }
}
