/*
 * Sessions run their callbacks by posting Runnables, such as ItemEventTask, which later call
 * onItemEvent.
 */
package support.media.player

import androidx.media2.common.MediaItem

/** A player session that runs its callbacks as posted tasks. */
interface PlayerSession {
    fun post(task: Runnable)

    /** An event ([what], [extra]) of the session's [item]. */
    fun onItemEvent(item: MediaItem?, what: Int, extra: Int)
}
