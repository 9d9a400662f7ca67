/*
 * Routes ad load requests to one loader per placement label. enqueue marks a request LOAD_START,
 * adds it to a shared queue and drains it. drainQueue passes each request through the page
 * filters, gives LOAD_FAILED to rejected ones, and hands the rest to their placement's AdLoader
 * before asking it to load.
 */
package ad.manager

import ad.load.impl.DefaultLabel
import ad.load.impl.PageRegistry
import ad.pool.callback.AdCallback
import app.ad.core.load.pool.manager.AdLoader
import app.ad.queue.AdQueue
import app.sdk.core.kit.log.info
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdRequestManager {

    /**
     * Keyed by placement label, holding one AdLoader per label.
     */
    val slotEntries = ConcurrentHashMap<String, AdLoader>()
    val pendingQueue = AdQueue<AdCallback>()
    var running = AtomicBoolean(false)

    companion object {
        val instance: AdRequestManager by lazy { AdRequestManager() }

        init {
            // decoded value is discarded
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 189)
        }
    }

    fun enqueue(request: AdCallback) {
        request.onStatus(AdStatus.LOAD_START)
        pendingQueue.queue.add(request)
        drainQueue()
    }

    @Synchronized
    fun drainQueue() {
        // Monitors are reentrant, so a callback that calls enqueue during tryLoad reenters here on
        // the same thread; the running flag makes that call return and leaves its request for this
        // loop.
        if (running.get()) return
        running.set(true)

        while (true) {
            val next = pendingQueue.queue.poll()
            if (next == null) {
                running.set(false)
                return
            }

            if (!passesFilters(next)) {
                next.onStatus(AdStatus.LOAD_FAILED)
                continue
            }

            val entry = getOrCreateEntry(next) ?: continue
            entry.pending.queue.add(next)
            entry.tryLoad(false)
        }
    }

    fun passesFilters(request: AdCallback): Boolean {
        val filters = PageRegistry.instance().filters
        for (filter in filters) {
            val filtered = filter.apply(request.placement)
            if (ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oo0o0oo0(byteArrayOf(-69), 217, filtered)) {
                DefaultLabel.DISPATCHER.info(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 143),
                    o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 153) + "${request.placement}" + "")
            }
            // Any filter returning true rejects the request, and with no filters every request
            // passes.
            if (filtered) return false
        }
        return true
    }

    fun getOrCreateEntry(request: AdCallback): AdLoader? {
        val slotId = request.placement.label
        // An empty label yields null, and drainQueue then drops the request with no status sent.
        if (slotId.isEmpty()) return null
        // Taking the same lock as drainQueue keeps concurrent callers to one AdLoader per label.
        return synchronized(this) {
            slotEntries.getOrPut(slotId) { AdLoader(slotId) }
        }
    }

    /** The placement's loader whose queue [request] waits in. */
    fun findGroup(request: AdCallback): AdLoader? = slotEntries[request.placement.label]
}
