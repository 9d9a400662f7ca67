/*
 * Observes connection changes and, for each one, passes a fixed decoded string to the shared event
 * dispatcher, ignoring the ConnectInfo contents.
 */
package app.home.viewmodel

import app.debug.cache.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.peldenia.manager.network.ConnectInfo
import androidx.lifecycle.Observer

object ConnectionObserver : Observer<ConnectInfo> {
    override fun onChanged(result: ConnectInfo) {
        EventDispatcher.instance.onEvent(ByteStringDecoder.decode(byteArrayOf(), 0x64))
    }
}
