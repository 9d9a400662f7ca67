/*
 * Loads every item into one shared DataBundle, reports the growing bundle after each card, and
 * finally posts the bundle's FeedSlot wrapper to channel.
 */
package app.junk.executor

import android.util.Log
import app.junk.executor.JunkExecutor as JunkCleaner
import api.model.DataBundle
import api.model.FeedCard
import api.model.FeedSlot
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.Callback
import lib.strings.StringDecoder
import java.util.ArrayList

/**
 * Unlike runScan, this does not switch dispatchers, so the loading starts on the caller's context.
 */
suspend fun JunkCleaner.scanJunk(callback: Callback) {
    val dataBundle = DataBundle(timestamp = 0L, items = ArrayList())
    val feedSlot = FeedSlot(dataBundle = dataBundle)
    if (items.isNullOrEmpty()) {
        Log.d(ByteStringDecoder.decode(byteArrayOf(), 62), StringDecoder.decode(byteArrayOf(), 92))
        return
    }

    if (busy.get()) {
        Log.d(StringDecoder.decode(byteArrayOf(), 6), ByteStringDecoder.decode(byteArrayOf(), 155))
        return
    }
    items.forEach {
        if (running.get()) {
            busy.set(true)
            it.load {
                val card = it as FeedCard
                dataBundle.items?.add(card)
                // The timestamp is a running sum of card timestamps: cards with 5 and then 7 give
                // 5, then 12.
                dataBundle.timestamp += card.cardTimestamp
                callback(dataBundle)
            }
        }
    }


    // The slot is posted even when running was false for every item, and it then carries an empty
    // bundle.
    channel.postValue(feedSlot)
    busy.set(false)
}
