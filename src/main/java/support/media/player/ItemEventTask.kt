/*
 * Captures an item event's arguments so that a session can post the event and run it later,
 * passing them unchanged to onItemEvent.
 */
package support.media.player

import androidx.media2.common.MediaItem

/** Hands an item event to its session when the posted task runs. */
class ItemEventTask(
    private val session: PlayerSession,
    private val item: MediaItem?,
    private val what: Int,
    private val extra: Int
) : Runnable {
    override fun run() = session.onItemEvent(item, what, extra)
}
