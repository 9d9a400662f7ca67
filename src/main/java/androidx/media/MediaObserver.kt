/*
 * Pauses the player on the owner's pause and closes it on destroy; either runs only once this
 * observer is added to a lifecycle.
 */
package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.player.MediaPlayer

/** Ties a media player to a lifecycle: paused when its owner pauses, closed when its owner is destroyed. */
class MediaObserver(private val player: MediaPlayer) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters before closing, so the destroyed lifecycle keeps no reference to this
        // observer or its player.
        owner.lifecycle.removeObserver(this)
        player.close()
    }
}
