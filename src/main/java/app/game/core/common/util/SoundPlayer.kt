/*
 * Two shared, nullable player slots exposed as plain static fields; both stay null until something
 * assigns them.
 */
package app.game.core.common.util

import android.media.MediaPlayer

/** The games' coin sound players, made on first use and released with the page. */
object SoundPlayer {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var osoCoin: MediaPlayer? = null
}
