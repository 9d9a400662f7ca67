/*
 * Keeps one shared, nullable MediaPlayer reference reachable across the process.
 */
package app.animation.transition

import android.media.MediaPlayer

object PlayerHolder {
    var player: MediaPlayer? = null
}
