/*
 * Runs one scan on the IO dispatcher. It posts a new FeedSlot, loads each page source in turn, and
 * gathers the delivered cards into a DataBundle attached to that slot. It then posts the slot with
 * priority 102. An empty source list or a busy executor ends the scan through markFinished
 * instead.
 */
package app.junk.executor

import kotlinx.coroutines.Dispatchers
import android.util.Log
import api.model.DataBundle
import api.model.FeedCard
import api.model.FeedSlot
import app.debug.cache.EventDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.core.util.Consumer

internal class ScanCoroutine(private val executor: JunkExecutor) {

    suspend fun scan() = withContext(Dispatchers.IO) {
        // 1. 启动扫描
        val slot = FeedSlot()
        slot.priority = 100 
        executor.channel.postValue(slot)
        Log.d(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 180), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 136))
        EventDispatcher.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 50))
        
        // 数据包仓库
        val bundle = DataBundle(null, 0L, ArrayList())
        // The bundle is attached before any source loads, so observers reading the slot see cards
        // as they arrive.
        slot.slotFilter = bundle
        
        val sources = executor.items
        if (sources.isNullOrEmpty()) {
            Log.d(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 121), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 243))
            JunkExecutor.markFinished(executor, slot)
            return@withContext
        }
        
        // busy is set only inside the loop and cleared at the end, so an overlapping scan stops
        // here with priority 103.
        if (executor.busy.get()) {
            JunkExecutor.markFinished(executor, slot)
            Log.d(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 214), o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 172))
            return@withContext
        }
        
        // 2. 遍历任务源
        for (source in sources) {
            // When running is false, the remaining sources are passed over, but the end status is
            // still posted.
            if (executor.running.get()) {
                executor.busy.set(true)
                
                // 核心动作：让工头去扫描！
                // source.load(...) 会回调 callback
                val started = source.load(object : Consumer<FeedCard> {
                    override fun accept(o: FeedCard) {
                        val card = o as FeedCard
                        bundle.items?.let {
                            it.add(card)
                        }
                        // Timestamps are summed: cards with 5 and 7 give a bundle timestamp of 12.
                        bundle.timestamp += card.cardTimestamp
                        JunkExecutor.markScanning(executor, slot)
                    }
                })
                
                if (started) {
                    JunkExecutor.markScanning(executor, slot)
                    // Pauses 100 ms after each source that reports it started. This suspend call
                    // also lets cancelling the coroutine stop the loop.
                    delay(100)
                }
            }
        }
        
        // 3. 宣告结束
        val maybeEmpty = JunkExecutor.emptyCode
        slot.priority = 102
        executor.channel.postValue(slot)
        Log.d(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 211), ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 115))
        EventDispatcher.onEvent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 230))
        // Cleared only on this path; the early returns above leave busy unchanged.
        executor.busy.set(false)
    }
}
