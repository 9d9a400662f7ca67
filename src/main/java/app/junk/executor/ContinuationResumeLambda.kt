/*
 * Scans the executor's items on the IO dispatcher and forwards each card item that removeEntry
 * accepts to the callback. It shares the items, busy and running state with scanJunk, so either
 * call returns early while busy is set.
 */
package app.junk.executor

import android.util.Log
import app.junk.executor.JunkExecutor as JunkCleaner
import api.model.FeedCard
import app.util.Callback
import lib.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads every item on the IO dispatcher and passes each valid card item to the callback
suspend fun JunkCleaner.runScan(callback: Callback) {
    withContext(Dispatchers.IO) {
        if (items.isNullOrEmpty()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 211))
            return@withContext
        }
        if (busy.get()) {
            Log.d(StringDecoder.decode(byteArrayOf(), 194), StringDecoder.decode(byteArrayOf(), 170))
            return@withContext
        }

        items.forEach {
            // Once running is false, each remaining item is skipped but the loop still runs to the
            // end.
            if (running.get()) {
                busy.set(true)
                it.load {
                    (it as FeedCard?)?.cardItems?.forEach { item ->
                        if (JunkCleaner.removeEntry(this@runScan, item)) {
                            callback(item)
                        }
                    }
                }
            }
        }

        // busy is cleared only after the loop, which lets a later call scan again.
        busy.set(false)
    }
}
