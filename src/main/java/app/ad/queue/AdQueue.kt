/*
 * Holds a thread-safe FIFO of ads that any thread can offer to or poll from.
 */
package app.ad.queue

import lib.strings.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A generic ad queue
 */
class AdQueue<T> {
    val queue = ConcurrentLinkedQueue<T>()

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 235)
        }
    }
}
