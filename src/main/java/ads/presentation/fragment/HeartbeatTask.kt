/*
 * run sends one event named HeartbeatTask, via javaClass.simpleName, with the item's url and the
 * current sequence, which stays 0 unless set first.
 */
package ads.presentation.fragment

import app.ad.model.Item
import app.debug.cache.EventDispatcher

/**
 * Reports how a page opened from the config's list ended, as the web fragment sets [sequence]: 1 when
 * an address had no scheme, 2 when a web address was not taken, 3 when it went to another scheme.
 */
class HeartbeatTask(private val item: Item) : Runnable {

    var sequence: Int = 0

    override fun run() {
        EventDispatcher.dispatchEvent(javaClass.simpleName, mapOf("url" to item.url, "sequence" to sequence))
    }
}
