/*
 * Starts the host service's player, not the passed one, once preparation completes.
 */
package app.player

import android.media.MediaPlayer
import app.bgm.BgmService

class PreparedStarter(@JvmField val host: BgmService) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        host.mediaPlayer!!.start()
    }
}
